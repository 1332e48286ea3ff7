/*
 * Bundles the arguments for one launch so it can run later as a Runnable. run calls
 * StartupHelper.prepare with a fixed tag first, then StartupLauncher.launch with the stored
 * values.
 */
package com.galvitor.talent.startup;

import android.content.Context;

import java.io.File;

final class StartupTask implements Runnable {
	final Context context;
	final String name;
	final File file;
	final boolean waitFor;
	StartupTask(Context context, String name, File file, boolean waitFor) {
		this.context = context;
		this.name = name;
		this.file = file;
		this.waitFor = waitFor;
	}
	@Override
	public void run() {
		StartupHelper.prepare(context, "watcher");
		StartupLauncher.launch(context, name, file, waitFor);
	}
}
