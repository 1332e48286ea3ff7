package com.galvitor.talent.common.cordava.arg;

import com.galvitor.talent.core.util.JsonBinder;

import java.util.Map;

/**
 * A request that a page asks the app to send (doRequest).
 */
public class CordovaCalcHttpRequestPluginArgs extends BasePluginArgs {
    private String url;
    private String method;
    @JsonBinder.JsonField(type = String.class)
    private Map<String, String> params;

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
