/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * finds the app's resources by name.
 */
package com.umeng.comm.core.utils;

import android.content.Context;

public final class ResFinder {

    private static Context sContext;

    private ResFinder() {
    }

    /** Remembers the app whose resources are looked up. */
    public static void initContext(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static String getString(String name) {
        return sContext.getResources().getString(getResourceId(name, "string"));
    }

    public static int getLayout(String name) {
        return getResourceId(name, "layout");
    }

    public static int getId(String name) {
        return getResourceId(name, "id");
    }

    private static int getResourceId(String name, String type) {
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }
}
