/*
 * Opens the activity's option PopupMenu anchored to the clicked view; titleBarView is read at
 * click time, so items set later by setLoadingAndOptions are shown.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

import com.galvitor.talent.common.view.PopupMenu;

class TitleViewClickListener implements View.OnClickListener {
	final TitleBarActivity titleBarActivity;

	TitleViewClickListener(TitleBarActivity titleBarActivity) {
		this.titleBarActivity = titleBarActivity;
	}

	@Override
	public void onClick(View v) {
		PopupMenu titleBarView = titleBarActivity.titleBarView;
		titleBarView.showAsDropDown(v);
	}
}
