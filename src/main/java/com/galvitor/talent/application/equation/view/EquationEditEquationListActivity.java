package com.galvitor.talent.application.equation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.Equation;
import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.galvitor.talent.common.dialog.IDialog;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Renames the current group (tap on its name) and deletes equations (tap on a row).
 */
public class EquationEditEquationListActivity extends BaseActionBarActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener
{

	static final String TAG_EDIT_CALC_NAME = "com.galvitor.talent.application.equation.view.EquationEditEquationListActivity.TAG_EDIT_CALC_NAME";

	private IDialog.OnResultListener dialogListener = new EditEquationResultListener(this);
	CalcEngine currentGroup;
	TextView nameView;
	/**
	 * A copy: the result listener removes a deleted equation from it after the manager has
	 * removed it from the group.
	 */
	List<Equation> equations;
	BaseAdapter adapter = new EquationAdapter();

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equation_edit_equation_list_activity);
		setTitle(R.string.equation_edit_list_title);
		currentGroup = CalcManager.getInstance()
		        .getCurrentGroup();
		equations = new ArrayList<Equation>(currentGroup.getEquations());
		nameView = (TextView) findViewById(R.id.equation_edit_name);
		nameView.setText(currentGroup.getName());
		nameView.setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.equation_edit_list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * The name: confirm is the left button, which the result listener acts on.
	 */
	@Override
	public void onClick (View v)
	{
		showChoiceDialog(TAG_EDIT_CALC_NAME,
		        R.string.equation_edit_name_dialog_title,
		        currentGroup.getName(),
		        R.string.equation_edit_name_hint,
		        new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel },
		        dialogListener);
	}

	/**
	 * A row: the dialog tag is the row position.
	 */
	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id)
	{
		showChoiceDialogSimple(String.valueOf(position),
		        R.string.equation_edit_delete_dialog_title,
		        getString(R.string.equation_edit_delete_dialog_content, equations.get(position)
		                .getName()),
		        new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel },
		        dialogListener);
	}

	private class EquationAdapter extends BaseAdapter
	{

		@Override
		public int getCount ()
		{
			return equations == null ? 0 : equations.size();
		}

		@Override
		public Object getItem (int position)
		{
			return equations.get(position);
		}

		@Override
		public long getItemId (int position)
		{
			return position;
		}

		@Override
		public View getView (int position, View convertView, ViewGroup parent)
		{
			View view = convertView;
			if (view == null)
			{
				view = LayoutInflater.from(EquationEditEquationListActivity.this)
				        .inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			Equation equation = equations.get(position);
			((TextView) view.findViewById(android.R.id.text1)).setText(equation.getName());
			((TextView) view.findViewById(android.R.id.text2)).setText(currentGroup.toDisplay(equation.getExpression()));
			return view;
		}
	}
}
