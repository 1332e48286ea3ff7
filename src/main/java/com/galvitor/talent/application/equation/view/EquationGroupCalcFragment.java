/*
 * Shows the equations of one stored group as a list with a calc button, and offers menu actions to
 * edit variables, edit equations, reset values or reset the group. Data flows from CalcManager's
 * current group into the equations list, which the adapter displays. The group is loaded on each
 * show when it is not already current. The list is rebuilt only on the first show after the view
 * is created, or when a child activity returns RESULT_OK. setGroupKey must be called before the
 * fragment is shown, because an empty key skips loading entirely.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.application.equation.view.adapter.EquationGroupAdapter;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.Equation;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.base.util.StringUtils;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

public class EquationGroupCalcFragment extends SlideFragment
{

	/**
	 * Public so that GroupAddEquationListener starts the add-equation activity with a code that
	 * onActivityResult recognizes.
	 */
	public static final int REQUEST_ADD_EQUATION = 2;

	private static final int REQUEST_EDIT_EQUATION = 1;

	private static final int REQUEST_VARIABLE_LIST = 3;

	/**
	 * Tag of the reset-group confirmation; ResetEquationResultListener checks it before acting.
	 */
	static final String TAG_RESET_CALC = "com.galvitor.talent.application.equation.view.EquationGroupCalcFragment.TAG_RESET_CALC";

	private ListView listView;
	private EquationGroupAdapter adapter;
	private Button calcButton;
	/**
	 * Set again in onCreateView, so a recreated view gets its list filled on the next show.
	 */
	private boolean firstLoad = true;
	private String groupKey;

	private EquationGroupAdapter.ItemAddListener itemAddListener = new GroupAddEquationListener(
	        this);
	private IDialog.OnResultListener resetListener = new ResetEquationResultListener(
	        this);

	private CalcEngine currentGroup;
	/**
	 * Handed to the adapter, then cleared and refilled in place, so the adapter keeps reading the
	 * same list object.
	 */
	private List<Equation> equations = new ArrayList<Equation>();
	private String[] menuItems = CalcTalentApp.getInstance()
	        .getResources()
	        .getStringArray(R.array.equation_menu_group);

	public void setGroupKey (String groupKey)
	{
		this.groupKey = groupKey;
	}

	@Override
	public View onCreateView (LayoutInflater inflater,
	        ViewGroup container,
	        Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.equation_group_calc_fragment,
		        null);
		listView = (ListView) view.findViewById(R.id.equation_group_list_view);
		adapter = new EquationGroupAdapter(getActivity(), equations);
		adapter.setItemAddListener(itemAddListener);
		listView.setAdapter(adapter);
		calcButton = (Button) view
		        .findViewById(R.id.equation_group_item_calc_button);
		calcButton.setOnClickListener(new GroupCalcClickListener(this));
		firstLoad = true;
		return view;
	}

	@Override
	public void onShow ()
	{
		super.onShow();
		loadGroupData();
	}

	@Override
	public String[] getMenuItems ()
	{
		return menuItems;
	}

	@Override
	public void onMenuItemClick (int pos)
	{
		// Menu actions are chosen by comparing the item text with string resources, so the menu
		// array and these strings must match exactly.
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
			// Confirm is the left button, which is the only result ResetEquationResultListener
			// acts on.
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
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case REQUEST_EDIT_EQUATION:
			// All three child activities are handled alike: on RESULT_OK the title and list are
			// refreshed, and any other result leaves the screen as it is.
			case REQUEST_ADD_EQUATION:
			case REQUEST_VARIABLE_LIST:
				switch (resultCode)
				{
					case Activity.RESULT_OK:
						updateTitle(currentGroup.getName());
						reloadEquations();
				}
				break;
		}
	}

	private void loadGroupData ()
	{
		if (!StringUtils.isEmpty(groupKey))
		{
			// The group is loaded into CalcManager only when another group is current, so repeated
			// shows do not reload it.
			if (!CalcManager.getInstance()
			        .isCurrentGroup(groupKey))
			{
				CalcManager.getInstance()
				        .loadGroup(groupKey);
			}
			if (firstLoad)
			{
				reloadEquations();
				firstLoad = false;
			}
		}
	}

	private void reloadEquations ()
	{
		equations.clear();
		// currentGroup is read again from CalcManager each time, so it follows any group reload;
		// when it is null the list just stays empty.
		currentGroup = CalcManager.getInstance()
		        .getCurrentGroup();
		if (currentGroup != null)
		{
			equations.addAll(currentGroup.getEquations());
		}
		adapter.notifyDataSetChanged();
	}

	final void openInputFragment ()
	{
		EquationInputVariableFragment fragment = new EquationInputVariableFragment();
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
		reloadEquations();
		// Once the values are reset, the view moves to the input fragment so that new values can
		// be entered.
		openInputFragment();
	}

	final void resetEquation ()
	{
		CalcManager.getInstance()
		        .resetGroup(currentGroup.getKey());
		reloadEquations();
		updateTitle(currentGroup.getName());
	}

}
