package com.galvitor.talent.startup;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Starts a start-up helper program with its name as the argument, in the helper's directory.
 */
public class StartupLauncher {

    private static final String TAG = "StartupLauncher";

    /**
     * Runs file when it is an executable; with waitFor, blocks until it ends.
     */
    public static void launch(Context context, String name, File file, boolean waitFor) {
        if (file == null || !file.canExecute()) {
            Log.w(TAG, "not executable: " + file);
            return;
        }
        try {
            Process process = new ProcessBuilder(file.getAbsolutePath(), name)
                    .directory(StartupHelper.prepare(context, name))
                    .start();
            if (waitFor) {
                process.waitFor();
            }
        } catch (IOException e) {
            Log.w(TAG, "launch " + name, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
