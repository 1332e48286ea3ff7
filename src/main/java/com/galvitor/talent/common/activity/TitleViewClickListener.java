/*
 * Opens the activity's option PopupMenu anchored to the clicked view; optionsMenu is read at
 * click time, so items set later by setLoadingAndOptions are shown.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleViewClickListener implements View.OnClickListener {
	final TitleBarActivity titleBarActivity;

	TitleViewClickListener(TitleBarActivity titleBarActivity) {
		this.titleBarActivity = titleBarActivity;
	}

	@Override
	public void onClick(View v) {
		titleBarActivity.optionsMenu.showAsDropDown(v);
	}
}
