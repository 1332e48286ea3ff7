package com.galvitor.talent.calc.cordova.entity;

/**
 * One option of a select element: the text shown and the payload sent to the page.
 */
public class CordovaCalcElementOption {
    private String text;
    private String payload;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
