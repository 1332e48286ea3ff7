package com.galvitor.talent.application.touch.view;

import android.widget.TextView;

import com.galvitor.talent.calc.CalcUtils;
import com.galvitor.talent.calc.touch.model.CurrencyItem;
import com.galvitor.talent.common.support.Analytics;
import com.galvitor.talent.common.view.wheel.CurrencyConvertWheelView;
import com.galvitor.talent.common.view.wheel.CurrencyConvertWheelView.OnCurrencyChangeListener;

/**
 * Relabels the currency page after a new pair is picked, swapped or re-rated, in the form the
 * page starts with: "source = rate" then the target.
 */
public class CurrencyChangeListener implements OnCurrencyChangeListener {

	private final TextView currencyText;

	public CurrencyChangeListener(TouchCalcFragment fragment, TextView currencyText) {
		this.currencyText = currencyText;
	}

	@Override
	public void onCurrencyChange(CurrencyConvertWheelView view) {
		CurrencyItem src = view.getSrcCurrency();
		CurrencyItem dest = view.getDestCurrency();
		currencyText.setText(src.getName() + " = " + CalcUtils.formatNumber(view.getCurrencyRoe()) + dest.getName());
		Analytics.getInstance().trackSelectExchangeCalc(src.getCode() + "-" + dest.getCode());
	}
}
