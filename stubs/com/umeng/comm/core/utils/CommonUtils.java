/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * small checks on lists, activities and the login.
 */
package com.umeng.comm.core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.MainThread;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.responses.LoginResponse;

import java.util.List;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(CommConfig.getConfig().loginedUser.id);
    }

    public static boolean isMyself(CommUser user) {
        return user != null && user.id != null && user.id.equals(CommConfig.getConfig().loginedUser.id);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Answers the logged-in user, or CommunitySDK.NOT_LOGGED_IN when nobody is: there is no login
     * page here to send the user to.
     */
    public static void checkLoginAndFireCallback(Context context, FetchListener<LoginResponse> listener) {
        LoginResponse response = new LoginResponse();
        response.result = CommConfig.getConfig().loginedUser;
        response.errCode = isLogin(context) ? 0 : CommunitySDK.NOT_LOGGED_IN;
        MainThread.answer(listener, response);
    }
}
