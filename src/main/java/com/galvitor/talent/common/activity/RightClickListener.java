/*
 * Passes a right-area click, with the clicked view, to the activity's onRightActionClick hook.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class RightClickListener implements View.OnClickListener {
	final TitleBarActivity titleBarActivity;

	RightClickListener(TitleBarActivity titleBarActivity) {
		this.titleBarActivity = titleBarActivity;
	}

	@Override
	public void onClick(View v) {
		titleBarActivity.onRightActionClick(v);
	}
}
