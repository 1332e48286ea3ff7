package com.galvitor.talent.common.cordava.arg;

import com.galvitor.talent.core.util.JsonBinder;

import java.util.HashMap;

/**
 * An analytics event sent by a page (sendEvent).
 */
public class UmengArgs extends BasePluginArgs {
    private String eventName;
    @JsonBinder.JsonField(type = String.class)
    private HashMap<String, String> params;

    public String getEventName() {
        return eventName;
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
