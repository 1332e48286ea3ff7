package com.galvitor.talent.application.touch.view;

import android.view.View;

import com.galvitor.talent.base.callback.HistoryCallback;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.db.HistoryRepository;

/**
 * Brings today's rows, and the full history list when it replaces the keypad, in line with the
 * stored history after a change.
 */
class HistoryDeleteCallback implements HistoryCallback {

	final TouchCalcFragment fragment;

	HistoryDeleteCallback(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHistoryChanged(HistoryItem item) {
		refresh(fragment);
	}

	@Override
	public void onHistoryDeleted(HistoryItem item) {
		refresh(fragment);
	}

	static void refresh(TouchCalcFragment fragment) {
		fragment.reloadHistoryViews();
		if (fragment.viewPager.getVisibility() != View.VISIBLE && fragment.historyItems != null) {
			fragment.historyItems.clear();
			fragment.historyItems.addAll(HistoryRepository.getInstance().loadAll());
			fragment.historyAdapter.notifyDataSetChanged();
		}
	}
}
