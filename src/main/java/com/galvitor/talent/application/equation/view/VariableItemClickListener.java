/*
 * Opens a rename dialog for the tapped variable, filled in with its current name.
 */
package com.galvitor.talent.application.equation.view;

import android.view.View;
import android.widget.AdapterView;

import com.puntek.calculator.R;

class VariableItemClickListener implements AdapterView.OnItemClickListener
{
	final EquationVariableListActivity activity;

	VariableItemClickListener (EquationVariableListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick (AdapterView<?> parent,
	        View view,
	        int position,
	        long id)
	{
		// The list position becomes the dialog tag, which VariableListResultListener parses back
		// to find the variable; cancel is on the left, so only the right button renames.
		activity.showInputDialog(String.valueOf(position),
		        R.string.equation_variable_dialog_edit_title,
		        activity.variables.get(position)
		                .getName(),
		        R.string.equation_variable_input_hint,
		        new int[] { R.string.common_btn_cancel,
		                R.string.common_btn_confirm }, activity.dialogListener);
	}
}
