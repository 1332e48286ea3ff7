/*
 * Passes a secondary-area click, with the clicked view, to the activity's onSecondaryActionClick
 * hook.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
	final TitleBarActivity titleBarActivity;

	SecondaryClickListener(TitleBarActivity titleBarActivity) {
		this.titleBarActivity = titleBarActivity;
	}

	@Override
	public void onClick(View v) {
		titleBarActivity.onSecondaryActionClick(v);
	}
}
