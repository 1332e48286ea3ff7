package com.galvitor.talent.common.cordava.arg;

import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.galvitor.talent.core.util.JsonBinder;

import java.util.List;

/**
 * Results computed by a calculator page (doResult, doListResult): the calculator's index, the
 * display type ("normal", "list" or "commongupiao") and the result elements.
 */
public class CordovaCalcResultPlugArgs extends BasePluginArgs {
    private int index;
    private String type;
    @JsonBinder.JsonField(type = CordovaCalcResultElement.class)
    private List<CordovaCalcResultElement> data;

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public List<CordovaCalcResultElement> getData() {
        return data;
    }
}
