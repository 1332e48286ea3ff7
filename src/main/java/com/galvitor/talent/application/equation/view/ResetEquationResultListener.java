/*
 * Resets the group shown by the group fragment when its reset confirmation is accepted with the
 * left button, which is confirm; any other button just closes the dialog.
 */
package com.galvitor.talent.application.equation.view;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.common.dialog.InputDialogFragment;

/**
 * listener class of reset dialog
 * 
 */
class ResetEquationResultListener implements IDialog.OnResultListener
{

	final EquationGroupCalcFragment fragment;

	ResetEquationResultListener (EquationGroupCalcFragment fragment)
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
				// The reset runs only for a dialog carrying the group fragment's reset tag.
				if (EquationGroupCalcFragment.TAG_RESET_CALC
				        .equals(dialog.getTag()))
				{
					fragment.resetEquation();
				}
				break;
		}
	}

}
