package com.galvitor.talent.application.touch.view;

import android.view.View;

/**
 * Opens the unit keypad page.
 */
class UnitTabListener implements View.OnClickListener {

	final TouchCalcFragment fragment;

	UnitTabListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(TouchCalcFragment.PAGE_UNIT);
	}
}
