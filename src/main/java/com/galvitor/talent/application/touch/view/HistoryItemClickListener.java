package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.widget.TextView;

import com.galvitor.talent.calc.touch.model.HistoryItem;

/**
 * A tap on one of today's history rows opens its popup; changes made there rebuild the rows (and
 * the full list when it is shown).
 */
class HistoryItemClickListener implements View.OnClickListener {

	final TouchCalcFragment fragment;
	final View row;
	final HistoryItem item;

	/**
	 * The row's description views are rebuilt with the row, so they are not kept.
	 */
	HistoryItemClickListener(TouchCalcFragment fragment, View row, HistoryItem item, TextView deleteDescView,
			TextView descView, View dividerView) {
		this.fragment = fragment;
		this.row = row;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		fragment.showHistoryPopup(row, item, new HistoryDeleteCallback(fragment));
	}
}
