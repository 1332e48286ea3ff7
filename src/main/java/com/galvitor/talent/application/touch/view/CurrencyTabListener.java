package com.galvitor.talent.application.touch.view;

import android.view.View;

/**
 * Opens the currency keypad page.
 */
class CurrencyTabListener implements View.OnClickListener {

	final TouchCalcFragment fragment;

	CurrencyTabListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.viewPager.setCurrentItem(TouchCalcFragment.PAGE_CURRENCY);
	}
}
