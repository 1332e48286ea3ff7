/*
 * Resets the group from the input fragment when its reset confirmation is accepted with the left
 * button; any other button only closes the dialog.
 */
package com.galvitor.talent.application.equation.view;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.common.dialog.InputDialogFragment;

/**
 * listener class of reset dialog
 * 
 */
class InputResetResultListener implements IDialog.OnResultListener
{
	final EquationInputVariableFragment fragment;

	InputResetResultListener (EquationInputVariableFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResult (DialogFragment dialog, String msg, int index)
	{
		dialog.dismiss();
		switch (index)
		{
			case InputDialogFragment.RESULT_LEFT:
				// Only a dialog carrying the input fragment's reset tag triggers the reset.
				if (EquationInputVariableFragment.TAG_RESET_CALC
				        .equals(dialog.getTag()))
				{
					fragment.resetEquation();
				}
				break;
		}
	}
}
