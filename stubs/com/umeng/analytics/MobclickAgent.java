/*
 * Stand-in for the Umeng analytics SDK agent (session, events and online parameters), which
 * can't be had here. It only logs what the app reports; online parameters answer nothing, so the
 * app's bundled fallbacks run.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class MobclickAgent {

    private static final String TAG = "Analytics";

    /** Session resume. */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** Session pause. */
    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** An event. */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /** An event with attributes. */
    public static void onEvent(Context context, String eventId, HashMap<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }

    /** An online configuration parameter: none are served, so always empty. */
    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
