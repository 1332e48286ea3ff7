package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.view.View.OnClickListener;

import java.math.BigDecimal;

/**
 * Converts the main editor's live result from the source unit into the target unit, as
 * CurrencyConfirmListener does for currencies.
 */
public class UnitConfirmListener implements OnClickListener {

	private final TouchCalcFragment fragment;

	public UnitConfirmListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		BigDecimal amount = CurrencyConfirmListener.readAmount(fragment);
		if (amount != null) {
			CurrencyConfirmListener.showConverted(fragment, fragment.unitWheel.convert(amount));
		}
	}
}
