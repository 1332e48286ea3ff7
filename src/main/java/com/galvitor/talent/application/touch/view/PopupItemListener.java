package com.galvitor.talent.application.touch.view;

import com.galvitor.talent.common.support.Analytics;
import com.galvitor.talent.common.view.PopupMenu;

/**
 * The history menu: 0 opens the history screen, 1 clears today's history, 2 clears all of it,
 * each clear after a confirmation.
 */
class PopupItemListener implements PopupMenu.OnItemSelectedListener {

	final TouchCalcFragment fragment;

	PopupItemListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position) {
		switch (position) {
		case 0:
			Analytics.getInstance().trackShowHistory();
			fragment.openHistoryList();
			break;
		case 1:
			Analytics.getInstance().trackClearCurrentDayHistory();
			fragment.confirmClearTodayHistory();
			break;
		case 2:
			Analytics.getInstance().trackClearAllHistory();
			fragment.confirmClearAllHistory();
			break;
		}
	}
}
