package com.galvitor.talent.common.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvitor.talent.calc.CalcUtils;
import com.galvitor.talent.calc.touch.model.UnitItem;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a kind of unit (left column), then a source and a target unit of that kind, and reports
 * every change. Picking another kind starts again from its first two units.
 */
public class UnitConvertWheelView extends LinearLayout implements WheelColumn.OnPickListener {

	public interface OnUnitChangeListener {
		void onUnitChange(UnitConvertWheelView view);
	}

	private static final MathContext RATIO_CONTEXT = new MathContext(6);
	private static final MathContext AMOUNT_CONTEXT = new MathContext(10);

	private final List<UnitItem> units;
	private final List<String> kinds = new ArrayList<String>();
	private List<UnitItem> kindUnits = new ArrayList<UnitItem>();
	private final WheelColumn kindWheel;
	private final WheelColumn srcWheel;
	private final WheelColumn destWheel;
	private OnUnitChangeListener listener;

	public UnitConvertWheelView(Context context, List<UnitItem> units, AttributeSet attrs) {
		super(context, attrs);
		this.units = units;
		for (UnitItem unit : units) {
			if (!kinds.contains(unit.getKind())) {
				kinds.add(unit.getKind());
			}
		}
		kindWheel = new WheelColumn(context, this);
		srcWheel = new WheelColumn(context, this);
		destWheel = new WheelColumn(context, this);
		addView(kindWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(srcWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(destWheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		kindWheel.setNames(kinds, 0);
		showKind();
	}

	/**
	 * The picked pair as "source = ratio target", e.g. "千米 = 1000米".
	 */
	public String getConvertString() {
		BigDecimal ratio = getSrcUnit().getFactor().divide(getDestUnit().getFactor(), RATIO_CONTEXT);
		return getSrcUnit().getName() + " = " + CalcUtils.formatNumber(ratio) + getDestUnit().getName();
	}

	/**
	 * An amount in the source unit expressed in the target unit, to 10 significant digits.
	 */
	public BigDecimal convert(BigDecimal amount) {
		return amount.multiply(getSrcUnit().getFactor()).divide(getDestUnit().getFactor(), AMOUNT_CONTEXT);
	}

	public void setOnUnitChangeListener(OnUnitChangeListener listener) {
		this.listener = listener;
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
		if (column == kindWheel) {
			showKind();
		}
		notifyChange();
	}

	private UnitItem getSrcUnit() {
		return kindUnits.get(srcWheel.getChecked());
	}

	private UnitItem getDestUnit() {
		return kindUnits.get(destWheel.getChecked());
	}

	private void showKind() {
		String kind = kinds.get(kindWheel.getChecked());
		kindUnits = new ArrayList<UnitItem>();
		List<String> names = new ArrayList<String>();
		for (UnitItem unit : units) {
			if (unit.getKind().equals(kind)) {
				kindUnits.add(unit);
				names.add(unit.getName());
			}
		}
		srcWheel.setNames(names, 0);
		destWheel.setNames(names, Math.min(1, names.size() - 1));
	}

	private void notifyChange() {
		if (listener != null) {
			listener.onUnitChange(this);
		}
	}
}
