package com.galvitor.talent.common.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvitor.talent.calc.touch.model.CurrencyItem;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a source currency (left column) and a target currency (right column) and reports every
 * change of the pair. Rates are read from the CurrencyItems it is given.
 */
public class CurrencyConvertWheelView extends LinearLayout implements WheelColumn.OnPickListener {

	public interface OnCurrencyChangeListener {
		void onCurrencyChange(CurrencyConvertWheelView view);
	}

	private static final MathContext ROE_CONTEXT = new MathContext(6);
	private static final MathContext AMOUNT_CONTEXT = new MathContext(10);

	private final WheelColumn srcWheel;
	private final WheelColumn destWheel;
	private List<CurrencyItem> currencies = new ArrayList<CurrencyItem>();
	private OnCurrencyChangeListener listener;

	/**
	 * Starts with the first currency as source and the second as target.
	 */
	public CurrencyConvertWheelView(Context context, List<CurrencyItem> currencies, AttributeSet attrs) {
		super(context, attrs);
		srcWheel = new WheelColumn(context, this);
		destWheel = new WheelColumn(context, this);
		addView(srcWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(destWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		show(currencies, 0, 1);
	}

	public CurrencyItem getSrcCurrency() {
		return currencies.get(srcWheel.getChecked());
	}

	public CurrencyItem getDestCurrency() {
		return currencies.get(destWheel.getChecked());
	}

	/**
	 * Target units worth one source unit, to 6 significant digits.
	 */
	public BigDecimal getCurrencyRoe() {
		return getDestCurrency().getRate().divide(getSrcCurrency().getRate(), ROE_CONTEXT);
	}

	/**
	 * An amount of the source currency in the target currency, to 10 significant digits.
	 */
	public BigDecimal convert(BigDecimal amount) {
		return amount.multiply(getDestCurrency().getRate()).divide(getSrcCurrency().getRate(), AMOUNT_CONTEXT);
	}

	public void setOnCurrencyChangeListener(OnCurrencyChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Takes a new table (e.g. after a rate sync); the picked pair stays picked by code where the
	 * new table holds it.
	 */
	public void setCurrencies(List<CurrencyItem> newCurrencies) {
		show(newCurrencies, indexOf(newCurrencies, getSrcCurrency(), 0), indexOf(newCurrencies, getDestCurrency(), 1));
		notifyChange();
	}

	/**
	 * Swaps source and target.
	 */
	public void exchange() {
		srcWheel.swapWith(destWheel);
		notifyChange();
	}

	@Override
	public void onPick(WheelColumn column, int position) {
		notifyChange();
	}

	private void show(List<CurrencyItem> newCurrencies, int src, int dest) {
		currencies = newCurrencies;
		List<String> names = new ArrayList<String>();
		for (CurrencyItem currency : currencies) {
			names.add(currency.getName());
		}
		srcWheel.setNames(names, src);
		destWheel.setNames(names, dest);
	}

	private static int indexOf(List<CurrencyItem> list, CurrencyItem currency, int fallback) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getCode().equals(currency.getCode())) {
				return i;
			}
		}
		return fallback;
	}

	private void notifyChange() {
		if (listener != null) {
			listener.onCurrencyChange(this);
		}
	}
}
