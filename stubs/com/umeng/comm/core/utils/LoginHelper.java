/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * keeps the user who has logged in.
 */
package com.umeng.comm.core.utils;

import android.app.Activity;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;

public final class LoginHelper {

    private LoginHelper() {
    }

    public static void loginSuccess(Activity activity, CommUser user, Source source) {
        user.source = source;
        CommConfig.getConfig().loginedUser = user;
    }
}
