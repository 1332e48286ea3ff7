package com.galvitor.talent.application.touch.view;

import android.view.View;

/**
 * Opens the normal keypad page.
 */
class NormalTabListener implements View.OnClickListener {

	final TouchCalcFragment fragment;

	NormalTabListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(TouchCalcFragment.PAGE_NORMAL);
	}
}
