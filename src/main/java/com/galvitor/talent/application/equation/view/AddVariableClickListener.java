package com.galvitor.talent.application.equation.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.puntek.calculator.R;

/**
 * listener class of add button
 * 
 */
class AddVariableClickListener implements View.OnClickListener
{

	final EquationVariableListActivity activity;

	AddVariableClickListener (EquationVariableListActivity activity)
	{
		this.activity = activity;
	}

	@SuppressLint("CommitTransaction")
    @Override
	public void onClick (View v)
	{
		// Button order is library then confirm; the result listener treats the left button as
		// library and the right as add.
		activity.showInputDialog(EquationVariableListActivity.TAG_ADD_VARIABLE,
				R.string.equation_variable_dialog_add_title,
				"",
				R.string.equation_variable_input_hint,
				new int[] { R.string.equation_variable_lib_btn,
						R.string.common_btn_confirm },
				activity.dialogListener);
	}
}
