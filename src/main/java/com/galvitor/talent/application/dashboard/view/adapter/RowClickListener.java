package com.galvitor.talent.application.dashboard.view.adapter;

import android.view.View;

/**
 * Hands a row click to the adapter with the row's view, which carries its item in the tag.
 */
class RowClickListener implements View.OnClickListener {

	final DashBoardMenuAdapter adapter;

	RowClickListener(DashBoardMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.onRowClick(v);
	}
}
