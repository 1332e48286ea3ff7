package com.galvitor.talent.common.config;

import com.galvitor.talent.common.support.AppSettings;

/**
 * Tells whether the app's core configuration has been set up. CalcTalentApp calls init at start;
 * DashBoardActivity drops touches until isReady().
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean ready;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the start-up configuration and marks it ready: the stored settings are brought to the
     * current data version (AppSettings does this when first loaded, which needs the application
     * context set).
     */
    public void init() {
        AppSettings.getDataVersion();
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
