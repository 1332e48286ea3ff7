package com.galvitor.talent.application.touch.view;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.application.touch.TouchCalcManager;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.common.support.Analytics;

/**
 * The dialog's buttons are {cancel, confirm}, so the right button clears today's history.
 */
class ClearTodayConfirmListener implements InputDialogFragment.OnResultListener {

	final TouchCalcFragment fragment;

	ClearTodayConfirmListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(DialogFragment dialog, String input, int result) {
		dialog.dismiss();
		if (result == InputDialogFragment.RESULT_RIGHT) {
			TouchCalcManager.getInstance().clearTodayHistory();
			HistoryDeleteCallback.refresh(fragment);
			Analytics.getInstance().trackClearCurrentDaySuccess();
		}
	}
}
