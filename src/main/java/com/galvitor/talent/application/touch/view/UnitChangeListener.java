package com.galvitor.talent.application.touch.view;

import android.widget.TextView;

import com.galvitor.talent.common.view.wheel.UnitConvertWheelView;
import com.galvitor.talent.common.view.wheel.UnitConvertWheelView.OnUnitChangeListener;

/**
 * Relabels the unit page after a new kind or pair is picked or swapped.
 */
public class UnitChangeListener implements OnUnitChangeListener {

	private final TextView unitText;

	public UnitChangeListener(TouchCalcFragment fragment, TextView unitText) {
		this.unitText = unitText;
	}

	@Override
	public void onUnitChange(UnitConvertWheelView view) {
		unitText.setText(view.getConvertString());
	}
}
