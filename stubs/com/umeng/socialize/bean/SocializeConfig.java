/*
 * Stand-in for the Umeng social share SDK, which can't be had here: no post leaves the device. A post
 * goes to a platform whose handler the app registered and reports its outcome to the listener.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumSet;
import java.util.Set;

/** The platforms the app has registered a handler for. */
public class SocializeConfig {

    private static final Set<SHARE_MEDIA> PLATFORMS = EnumSet.noneOf(SHARE_MEDIA.class);

    /** Registers an SSO handler. */
    public void setSsoHandler(UMSsoHandler handler) {
        register(handler.getPlatform());
    }

    public static synchronized void register(SHARE_MEDIA platform) {
        PLATFORMS.add(platform);
    }

    public static synchronized boolean isRegistered(SHARE_MEDIA platform) {
        return PLATFORMS.contains(platform);
    }
}
