package com.galvitor.talent.common.cordava.result;

/**
 * Reply to doRequest with the response body.
 */
public class CordovaCalcRequestPluginResult extends BasePluginResult {
    private String data;

    public void setData(String data) {
        this.data = data;
    }
}
