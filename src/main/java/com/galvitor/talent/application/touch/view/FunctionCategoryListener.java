package com.galvitor.talent.application.touch.view;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.application.touch.TouchCalcManager;
import com.galvitor.talent.application.touch.view.operators.OperatorPageFragment;
import com.galvitor.talent.calc.touch.op.IOperator;
import com.galvitor.talent.common.support.Analytics;

/**
 * Inserts the function or constant picked in the dialog at the editor's cursor and shows the new
 * result. group is 1 for the function pickers and 2 for the constant pickers.
 */
class FunctionCategoryListener implements OperatorPageFragment.OnOperatorSelectedListener {

	final TouchCalcFragment fragment;
	final int group;

	FunctionCategoryListener(TouchCalcFragment fragment, int group) {
		this.fragment = fragment;
		this.group = group;
	}

	@Override
	public void onOperatorSelected(DialogFragment dialog, IOperator operator) {
		dialog.dismiss();
		operator.insert(fragment.currentEdit);
		fragment.evaluateKey(-1);
		TouchCalcManager manager = TouchCalcManager.getInstance();
		manager.setExpression(fragment.resultEdit.getText().toString());
		manager.setSelection(fragment.resultEdit.getSelectionStart());
		manager.setResult(fragment.resultText.getText().toString());
		if (group == 1) {
			Analytics.getInstance().trackSelectFunction(operator.getName());
		} else {
			Analytics.getInstance().trackSelectConstant(operator.getName());
		}
	}
}
