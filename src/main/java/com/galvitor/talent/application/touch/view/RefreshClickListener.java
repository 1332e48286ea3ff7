package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Starts a rate refresh from the currency page.
 */
public class RefreshClickListener implements OnClickListener {

	private final TouchCalcFragment fragment;

	public RefreshClickListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.refreshCurrencyRates();
	}
}
