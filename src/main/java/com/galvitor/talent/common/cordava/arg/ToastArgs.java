package com.galvitor.talent.common.cordava.arg;

/**
 * Text of a toast (showToast, onLoad).
 */
public class ToastArgs extends BasePluginArgs {
    private String content;

    public String getContent() {
        return content;
    }
}
