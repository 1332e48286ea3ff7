/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the SDK's log, written to Android's.
 */
package com.umeng.comm.core.utils;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
