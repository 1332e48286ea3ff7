package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Swaps the source and target units.
 */
public class UnitExchangeListener implements OnClickListener {

	private final TouchCalcFragment fragment;

	public UnitExchangeListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.unitWheel.exchange();
	}
}
