package com.galvitor.talent.application.touch.view;

import android.view.View;

import com.galvitor.talent.common.support.Analytics;

/**
 * The hide button in the tab row puts the full history list in place of the keypad.
 */
class HideKeyboardListener implements View.OnClickListener {

	final TouchCalcFragment fragment;

	HideKeyboardListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Analytics.getInstance().trackHideKeyboard();
		fragment.showHistoryList();
	}
}
