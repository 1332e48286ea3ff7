/*
 * Stand-in for the Umeng analytics SDK agent (session, events and online parameters), which
 * can't be had here. It only logs what the app reports; online parameters answer nothing, so the
 * app's bundled fallbacks run.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class b_2 {

    private static final String TAG = "Analytics";

    /** Session resume. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** Session pause. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** An event. */
    public static void c(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /** An event with attributes. */
    public static void a(Context context, String eventId, HashMap<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }

    /** An online configuration parameter: none are served, so always empty. */
    public static String f(Context context, String key) {
        return "";
    }
}
