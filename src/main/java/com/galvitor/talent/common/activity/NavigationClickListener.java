/*
 * Passes a title-bar navigation click, with the clicked view, to the activity's onNavigationClick
 * hook.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
	final TitleBarActivity titleBarActivity;

	NavigationClickListener(TitleBarActivity titleBarActivity) {
		this.titleBarActivity = titleBarActivity;
	}

	@Override
	public void onClick(View v) {
		titleBarActivity.onNavigationClick(v);
	}
}
