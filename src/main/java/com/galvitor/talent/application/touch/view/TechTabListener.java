package com.galvitor.talent.application.touch.view;

import android.view.View;

/**
 * Opens the tech keypad page.
 */
class TechTabListener implements View.OnClickListener {

	final TouchCalcFragment fragment;

	TechTabListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(TouchCalcFragment.PAGE_TECH);
	}
}
