/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * hands out the one community of this process.
 */
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.utils.ResFinder;

public final class CommunityFactory {

    private static final CommunitySDK SDK = new CommunitySDK();

    private CommunityFactory() {
    }

    /** The community; the context also lets ResFinder find the app's resources. */
    public static CommunitySDK getCommSDK(Context context) {
        ResFinder.initContext(context);
        return SDK;
    }
}
