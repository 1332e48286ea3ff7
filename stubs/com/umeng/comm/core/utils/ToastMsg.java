/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * short messages to the user.
 */
package com.umeng.comm.core.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastMsg {

    private ToastMsg() {
    }

    public static void showShortMsg(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the app's string of that name. */
    public static void showShortMsgByResName(Context context, String resName) {
        showShortMsg(context, ResFinder.getString(resName));
    }
}
