package com.galvitor.talent.application.touch.view;

/**
 * After the keypad comes back, rebuilds today's rows, which the full list may have changed, and
 * scrolls to the editor.
 */
class RefreshHistoryRunnable implements Runnable {

	final TouchCalcFragment fragment;

	RefreshHistoryRunnable(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.reloadHistoryViews();
		fragment.historyListView.setSelection(0);
	}
}
