package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvitor.talent.application.touch.TouchCalcManager;

import java.math.BigDecimal;

/**
 * Converts the main editor's live result from the source currency into the target currency: the
 * converted amount replaces the expression and is evaluated like a key press.
 */
public class CurrencyConfirmListener implements OnClickListener {

	private final TouchCalcFragment fragment;

	public CurrencyConfirmListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		BigDecimal amount = readAmount(fragment);
		if (amount != null) {
			showConverted(fragment, fragment.currencyWheel.convert(amount));
		}
	}

	/**
	 * The shown result as a number (grouping commas dropped); null when it is no finite number,
	 * e.g. an error or infinity.
	 */
	static BigDecimal readAmount(TouchCalcFragment fragment) {
		try {
			return new BigDecimal(fragment.resultText.getText().toString().replace(",", "").trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Puts the value into the main editor as a new expression, keeping the old one for undo, and
	 * stores the state the way a key press does.
	 */
	static void showConverted(TouchCalcFragment fragment, BigDecimal value) {
		TouchCalcManager manager = TouchCalcManager.getInstance();
		manager.pushState(fragment.resultEdit.getText().toString(), fragment.resultText.getText().toString(),
				fragment.resultEdit.getSelectionStart(), fragment.resultEdit.getSelectionEnd());
		fragment.resultEdit.setText(value.stripTrailingZeros().toPlainString());
		fragment.resultEdit.setSelection(fragment.resultEdit.length());
		fragment.evaluateKey(-1);
		manager.setExpression(fragment.resultEdit.getText().toString());
		manager.setSelection(fragment.resultEdit.getSelectionStart());
		manager.setResult(fragment.resultText.getText().toString());
	}
}
