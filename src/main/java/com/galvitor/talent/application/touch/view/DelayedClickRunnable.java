package com.galvitor.talent.application.touch.view;

import android.content.Context;
import android.view.View;

import com.galvitor.talent.calc.touch.CalcTouchManager;

/**
 * Gives a key's sound or vibration feedback off the UI thread.
 */
class DelayedClickRunnable implements Runnable {

	final View view;
	private final Context context;

	DelayedClickRunnable(TouchCalcFragment fragment, View view) {
		this.view = view;
		this.context = fragment.getActivity();
	}

	@Override
	public void run() {
		if (context != null) {
			CalcTouchManager.getInstance().feedbackKey(context, view.getId());
		}
	}
}
