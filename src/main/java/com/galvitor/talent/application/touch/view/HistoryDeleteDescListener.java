package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.widget.TextView;

import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.db.HistoryRepository;

/**
 * The "×" beside a row's description removes the description and hides its views.
 */
class HistoryDeleteDescListener implements View.OnClickListener {

	final HistoryItem item;
	final TextView deleteDescView;
	final TextView descView;
	final View dividerView;

	HistoryDeleteDescListener(TouchCalcFragment fragment, HistoryItem item, TextView deleteDescView,
			TextView descView, View dividerView) {
		this.item = item;
		this.deleteDescView = deleteDescView;
		this.descView = descView;
		this.dividerView = dividerView;
	}

	@Override
	public void onClick(View v) {
		item.setDescription(null);
		item.setUpdateTime(DateTime.now());
		HistoryRepository.getInstance().update(item);
		deleteDescView.setVisibility(View.GONE);
		descView.setVisibility(View.GONE);
		dividerView.setVisibility(View.GONE);
	}
}
