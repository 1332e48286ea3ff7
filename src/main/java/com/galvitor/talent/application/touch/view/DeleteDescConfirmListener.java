package com.galvitor.talent.application.touch.view;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.base.callback.HistoryCallback;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.db.HistoryRepository;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.common.support.Analytics;

/**
 * Confirms deleting a history item (its expression, result and description). The buttons are
 * {cancel, confirm}, so the right button deletes.
 */
class DeleteDescConfirmListener implements InputDialogFragment.OnResultListener {

	final HistoryItem item;
	final HistoryCallback callback;

	DeleteDescConfirmListener(TouchCalcFragment fragment, HistoryItem item, HistoryCallback callback) {
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onResult(DialogFragment dialog, String input, int result) {
		dialog.dismiss();
		if (result == InputDialogFragment.RESULT_RIGHT) {
			HistoryRepository.getInstance().delete(item);
			callback.onHistoryDeleted(item);
			Analytics.getInstance().trackDeleteHistoryEval();
		}
	}
}
