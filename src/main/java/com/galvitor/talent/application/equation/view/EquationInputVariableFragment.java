/*
 * Shows one input row for each variable of a group. On calculate it stores the entered values,
 * runs the calculation and switches to the group's result fragment. Variables come from
 * CalcManager's current group into the variables list. rebuildItemViews turns that list into
 * views, kept in itemViews at the same indexes, and saveValues later reads both lists by index.
 * The group key survives recreation through the saved state. Rows are rebuilt only on the first
 * show after the view is created, after a reset, or when the variable list activity returns
 * RESULT_OK.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.application.equation.view.item.BaseItemView;
import com.galvitor.talent.application.equation.view.item.EquationVariableInputView;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.EquationVariable;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.data.DataManager;
import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.base.util.StringUtils;
import com.puntek.calculator.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EquationInputVariableFragment extends SlideFragment
{

	/**
	 * Tag of the reset-group confirmation; InputResetResultListener checks it before calling
	 * resetEquation.
	 */
	static final String TAG_RESET_CALC = "com.galvitor.talent.application.equation.view.EquationInputVariableFragment.TAG_RESET_CALC";
	private static final int REQUEST_VARIABLE_LIST = 2;
	private static final int REQUEST_EDIT_EQUATION = 1;

	private String groupKey;
	private boolean firstLoad = true;

	private Button calcButton;
	private LinearLayout container;
	/**
	 * Package-visible so that InputCalcClickListener can hide the soft keyboard for this view.
	 */
	View rootView;

	private IDialog.OnResultListener resetListener = new InputResetResultListener(
	        this);

	private CalcEngine currentGroup;
	private List<EquationVariable> variables = new ArrayList<EquationVariable>();
	/**
	 * Kept index-aligned with variables, because saveValues pairs entry i of both lists.
	 */
	private List<BaseItemView> itemViews = new ArrayList<BaseItemView>();
	private String[] menuItems = CalcTalentApp.getInstance()
	        .getResources()
	        .getStringArray(R.array.equation_menu_input);

	public void setGroupKey (String groupKey)
	{
		this.groupKey = groupKey;
	}

	@Override
	public View onCreateView (LayoutInflater inflater,
	        ViewGroup container,
	        Bundle savedInstanceState)
	{
		// A fragment the system restores gets its group back from the saved state.
		if (savedInstanceState != null)
		{
			groupKey = savedInstanceState.getString("groupKey");
		}
		rootView = inflater.inflate(R.layout.equation_variable_input_fragment,
		        null);
		this.container = (LinearLayout) rootView
		        .findViewById(R.id.equation_input_list_layout);

		calcButton = (Button) rootView
		        .findViewById(R.id.equation_input_item_calc_button);
		calcButton.setOnClickListener(new InputCalcClickListener(this));
		firstLoad = true;
		return rootView;
	}

	@Override
	public void onShow ()
	{
		super.onShow();
		loadVariableData();
	}

	@Override
	public void onHide ()
	{
		super.onHide();
	}

	@Override
	public String[] getMenuItems ()
	{
		return menuItems;
	}

	@Override
	public void onMenuItemClick (int pos)
	{
		String menu = menuItems[pos];
		if (getString(R.string.equation_menu_edit_variable).equals(menu))
		{
			openVariableList();
		} else if (getString(R.string.equation_menu_edit_equation).equals(menu))
		{
			openEditEquation();
		} else if (getString(R.string.equation_menu_reset_value).equals(menu))
		{
			resetValue();
		} else if (getString(R.string.equation_menu_reset_equation)
		        .equals(menu))
		{
			showAlertDialog(TAG_RESET_CALC,
			        R.string.equation_menu_reset_equation_confirm_title,
			        getString(R.string.equation_menu_reset_equation_confirm_content),
			        new int[] { R.string.common_btn_confirm,
			                R.string.common_btn_cancel },
			        resetListener);
		}
	}

	@Override
	public void onSaveInstanceState (Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saving the key lets onCreateView restore it, so loadVariableData reloads the same group
		// after the fragment is recreated.
		outState.putString("groupKey", groupKey);
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case REQUEST_EDIT_EQUATION:
				switch (resultCode)
				{
					case Activity.RESULT_OK:
						// Editing equations can change the group, but only the title is refreshed
						// here; the variable rows are not rebuilt.
						updateTitle(currentGroup.getName());
						break;
				}
				break;
			case REQUEST_VARIABLE_LIST:
				switch (resultCode)
				{
					case Activity.RESULT_OK:
						reloadVariables();
						break;
				}
				break;
		}
	}

	private void loadVariableData ()
	{
		if (!StringUtils.isEmpty(groupKey))
		{
			if (!CalcManager.getInstance()
			        .isCurrentGroup(groupKey))
			{
				CalcManager.getInstance()
				        .loadGroup(groupKey);
			}
			if (firstLoad)
			{
				reloadVariables();
				firstLoad = false;
			}
		}
	}

	private void reloadVariables ()
	{
		variables.clear();
		currentGroup = CalcManager.getInstance()
		        .getCurrentGroup();
		if (currentGroup != null)
		{
			// A null or empty variable list leaves variables empty, so no rows are built.
			List<EquationVariable> tmpVariables = currentGroup.getVariables();
			if (tmpVariables != null && !tmpVariables.isEmpty())
			{
				variables.addAll(tmpVariables);
			}
		}
		rebuildItemViews();
	}

	private void rebuildItemViews ()
	{
		container.removeAllViews();
		itemViews.clear();
		// Each variable is given the total count and its own index before its view is built; with
		// 3 variables, the indexes are 0, 1 and 2, each with a total of 3.
		int size = variables.size();
		for (int i = 0; i < variables.size(); i++)
		{
			EquationVariable variable = variables.get(i);
			variable.setTotalCount(size);
			variable.setIndex(i);
			BaseItemView inputView = new EquationVariableInputView(
			        getActivity(), variable);
			// A divider goes before every row except the first, so 3 variables give 5 child views:
			// row, divider, row, divider, row.
			if (i != 0)
			{
				View line = LayoutInflater.from(getActivity())
				        .inflate(R.layout.equation_item_devider_layout, null);
				container.addView(line);
			}
			itemViews.add(inputView);
			container.addView(inputView);
			inputView.bindData();
		}
	}

	private void saveValues ()
	{
		for (int i = 0; i < itemViews.size(); i++)
		{
			BaseItemView itemView = itemViews.get(i);
			EquationVariable variable = variables.get(i);
			try
			{
				// Text that is not a decimal number, such as an empty field, throws
				// NumberFormatException, and zero is stored instead.
				variable.setValue(new BigDecimal(itemView.getValue()));
			} catch (NumberFormatException e)
			{
				variable.setDoubleValue(0d);
			}
			// Each variable is persisted on its own, whether its value was parsed or set to zero.
			DataManager.getInstance()
			        .saveVariable(variable);
		}
	}

	final void openGroupFragment ()
	{
		// Values must be saved before calculate runs, so the calculation uses the numbers just
		// entered.
		saveValues();
		CalcManager.getInstance()
		        .calculate();
		EquationGroupCalcFragment fragment = new EquationGroupCalcFragment();
		fragment.setGroupKey(groupKey);
		switchFragment(fragment, currentGroup.getKey(), currentGroup.getName());
	}

	private void openVariableList ()
	{
		Intent intent = new Intent(getActivity(),
		        EquationVariableListActivity.class);
		startActivityForResult(intent, REQUEST_VARIABLE_LIST);
	}

	private void openEditEquation ()
	{
		Intent intent = new Intent(getActivity(),
		        EquationEditEquationListActivity.class);
		startActivityForResult(intent, REQUEST_EDIT_EQUATION);
	}

	private void resetValue ()
	{
		CalcManager.getInstance()
		        .resetValues(currentGroup);
		reloadVariables();
	}

	final void resetEquation ()
	{
		CalcManager.getInstance()
		        .resetGroup(currentGroup.getKey());
		reloadVariables();
		updateTitle(currentGroup.getName());
	}

}
