/*
 * Handles the results of the variable list's dialogs, told apart by tag: the add dialog, a delete
 * dialog that isDeleteTag recognizes, and a rename dialog whose tag is the list position. The add
 * dialog's left button opens the variable library and its right button creates a new variable.
 * Deletes and renames also act on the right button. Each change is saved, the activity's list and
 * adapter are refreshed, and RESULT_OK is set so the calling screen reloads.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.Clock;
import com.galvitor.talent.calc.model.EquationVariable;
import com.galvitor.talent.common.data.DataManager;
import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.base.util.StringUtils;
import com.puntek.calculator.R;

/**
 * listener class of the add, delete and rename variable dialogs
 * 
 */
class VariableListResultListener implements IDialog.OnResultListener
{

	final EquationVariableListActivity activity;

	VariableListResultListener (EquationVariableListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult (DialogFragment dialog, String msg, int index)
	{
		dialog.dismiss();
		switch (index)
		{
			case InputDialogFragment.RESULT_LEFT:
				if (EquationVariableListActivity.TAG_ADD_VARIABLE
				        .equals(dialog.getTag()))
				{
					Intent intent = new Intent(activity,
					        EquationVariableLibCategoryListActivity.class);
					activity.startActivityForResult(intent,
					        EquationVariableListActivity.REQUEST_VARIABLE_LIB);
				}
				break;
			case InputDialogFragment.RESULT_RIGHT:
				if (EquationVariableListActivity.TAG_ADD_VARIABLE
				        .equals(dialog.getTag()))
				{
					// A blank name creates nothing and leaves the result code unchanged.
					if (!StringUtils.isEmpty(msg))
					{
						EquationVariable variable = new EquationVariable();
						variable.setId(StringUtils.generateId());
						variable.setName(msg);
						variable.setGroupKey(activity.currentGroup.getKey());
						variable.setVariableType(2);
						variable.setValueType(2);
						variable.setSortOrder(DataManager.getInstance()
						        .getNextSortOrder(activity.currentGroup.getKey(), Clock.now()));
						variable.setItemType(2);
						DataManager.getInstance()
						        .saveVariable(variable);

						// The variable is saved first and then added to the in-memory group; the
						// activity's list is then read again from the group, so the adapter shows
						// it.
						activity.currentGroup.addVariable(variable);
						activity.variables = activity.currentGroup.getVariables();
						activity.adapter.notifyDataSetChanged();
						activity.setResult(Activity.RESULT_OK);
					}
				} else
				{
					// Delete is checked before rename, so a delete tag never reaches
					// Integer.parseInt.
					if (activity.isDeleteTag(dialog.getTag()))
					{
						int position = activity.getIndexFromTag(dialog.getTag());
						EquationVariable variable = activity.variables.get(position);
						// A variable the group still references is kept, and only a toast is
						// shown.
						if (activity.currentGroup.isReferenced(variable))
						{
							activity.showToast(activity
									.getString(R.string.equation_variable_delete_failed));
						} else
						{
							CalcManager.getInstance()
							.deleteVariable(variable);
							activity.variables = activity.currentGroup.getVariables();
							activity.adapter.notifyDataSetChanged();
							activity.setResult(Activity.RESULT_OK);
						}
					} else
					{
						// any other tag is the list position of the variable to rename
						if (!StringUtils.isEmpty(msg))
						{
							int pos = Integer.parseInt(dialog.getTag());
							EquationVariable variable = activity.variables.get(pos);
							// Renaming to the same name is skipped: nothing is saved and the
							// result code stays unchanged.
							if (!variable.getName()
									.equals(msg))
							{
								variable.setName(msg);
								DataManager.getInstance()
								.saveVariable(variable);
								CalcManager.getInstance()
								.refreshCurrentGroup();
								activity.adapter.notifyDataSetChanged();
								activity.setResult(Activity.RESULT_OK);
							}
						}
					}
				}
		}
	}
}
