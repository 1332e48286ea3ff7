/*
 * Handles the left-button result of two dialogs on the equation edit list, told apart by tag:
 * renaming the current group and deleting one equation. Each path writes through CalcManager,
 * updates the activity's views and sets RESULT_OK so the calling screen reloads.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.Equation;
import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.base.util.StringUtils;
import com.puntek.calculator.R;

/**
 * listener class of the rename and delete dialogs
 * 
 */
class EditEquationResultListener implements IDialog.OnResultListener
{

	final EquationEditEquationListActivity activity;

	EditEquationResultListener (EquationEditEquationListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult (DialogFragment dialog, String msg, int index)
	{
		// The dialog is dismissed before any branch, so a button that is otherwise ignored still
		// closes it.
		dialog.dismiss();
		switch (index)
		{
			case InputDialogFragment.RESULT_LEFT:
				// The rename dialog is told apart by its tag.
				if (EquationEditEquationListActivity.TAG_EDIT_CALC_NAME
				        .equals(dialog.getTag()))
				{
					// A blank name, or one equal to the current name, is ignored: nothing is saved
					// and the result code stays unchanged.
					if (!StringUtils.isEmpty(msg)
					        && !activity.currentGroup.getName()
					                .equals(msg))
					{
						activity.currentGroup.setName(msg);
						CalcManager.getInstance()
						        .saveGroup(activity.currentGroup);
						activity.nameView
						        .setText(activity.currentGroup.getName());
						activity.setResult(Activity.RESULT_OK);
					}
				} else
				{
					// any other tag is the list position of the equation to delete
					int pos = Integer.parseInt(dialog.getTag());
					Equation equation = activity.equations.get(pos);
					// An equation the group still references is kept, and only a toast is shown.
					if (activity.currentGroup.isReferenced(equation))
					{
						activity.showToast(activity
						        .getString(R.string.equation_edit_delete_failed));
					} else
					{
						CalcManager.getInstance()
						        .deleteEquation(equation);
						// Removing the entry at the same position after the delete keeps the list
						// and its adapter in step with storage.
						activity.equations.remove(pos);
						activity.adapter.notifyDataSetChanged();
						activity.setResult(Activity.RESULT_OK);
					}
				}
		}
	}

}
