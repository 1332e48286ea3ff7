package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of the full history list opens that item's popup. List positions count the
 * editor header first, so it is taken off before indexing the items.
 */
class HistoryItemSelectListener implements AdapterView.OnItemClickListener {

	final TouchCalcFragment fragment;

	HistoryItemSelectListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - fragment.historyListView.getHeaderViewsCount();
		if (fragment.historyItems != null && index >= 0 && index < fragment.historyItems.size()) {
			fragment.showHistoryPopup(view, fragment.historyItems.get(index), new HistoryDeleteCallback(fragment));
		}
	}
}
