/*
 * Result codes sent back to the page. The code becomes the result's status and toString supplies
 * its message; for example, PLUGIN_RESULT_OK gives 0 and Success.
 */
package com.galvitor.talent.common.cordava;

public enum PluginResultCode {

    PLUGIN_RESULT_OK(0, "Success"), PLUGIN_RESULT_NETWORK_UNAVAILABLE(-6, "Network Unavailable");

    private final int code;
    private final String message;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return message;
    }

    PluginResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
