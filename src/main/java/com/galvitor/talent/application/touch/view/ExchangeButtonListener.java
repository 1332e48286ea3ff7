package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Swaps the source and target currencies.
 */
public class ExchangeButtonListener implements OnClickListener {

	private final TouchCalcFragment fragment;

	public ExchangeButtonListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.currencyWheel.exchange();
	}
}
