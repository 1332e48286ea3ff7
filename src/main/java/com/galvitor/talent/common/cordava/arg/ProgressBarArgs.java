package com.galvitor.talent.common.cordava.arg;

/**
 * Text of the progress dialog (showProgress).
 */
public class ProgressBarArgs extends BasePluginArgs {
    private String content;

    public String getContent() {
        return content;
    }
}
