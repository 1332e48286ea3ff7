package com.galvitor.talent.common.cordava.arg;

/**
 * New title of the hosting activity (setTitle).
 */
public class ActivityPluginArgs extends BasePluginArgs {
    private String title;

    public String getTitle() {
        return title;
    }
}
