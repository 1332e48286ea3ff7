package com.galvitor.talent.application.touch.view;

import android.view.View;

import com.galvitor.talent.base.callback.HistoryCallback;
import com.galvitor.talent.calc.touch.model.HistoryItem;

/**
 * Asks whether to delete the history item.
 */
class DeleteEvalListener implements View.OnClickListener {

	final TouchCalcFragment fragment;
	final HistoryItem item;
	final HistoryCallback callback;

	DeleteEvalListener(TouchCalcFragment fragment, HistoryItem item, HistoryCallback callback) {
		this.fragment = fragment;
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		fragment.floatView.dismiss();
		fragment.confirmDeleteHistoryItem(item, callback);
	}
}
