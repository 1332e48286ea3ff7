package com.galvitor.talent.startup;

import android.content.Context;

import java.io.File;

/**
 * Makes a named start-up helper ready: its private working directory exists.
 */
public class StartupHelper {

    public static File prepare(Context context, String name) {
        return context.getDir(name, Context.MODE_PRIVATE);
    }
}
