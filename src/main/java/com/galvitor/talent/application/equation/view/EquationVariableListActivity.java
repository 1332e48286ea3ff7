package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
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
import com.galvitor.talent.calc.model.EquationVariable;
import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.galvitor.talent.common.dialog.IDialog;
import com.puntek.calculator.R;

import java.util.List;

/**
 * The variables of the current group: add (typed or from the library), rename on a tap, delete on
 * a long press.
 */
public class EquationVariableListActivity extends BaseActionBarActivity implements
        AdapterView.OnItemLongClickListener
{

	static final String TAG_ADD_VARIABLE = "com.galvitor.talent.application.equation.view.EquationVariableListActivity.TAG_ADD_VARIABLE";
	private static final String TAG_DELETE_VARIABLE = "com.galvitor.talent.application.equation.view.EquationVariableListActivity.TAG_DELETE_VARIABLE:";
	static final int REQUEST_VARIABLE_LIB = 1;

	IDialog.OnResultListener dialogListener = new VariableListResultListener(this);
	CalcEngine currentGroup;
	List<EquationVariable> variables;
	BaseAdapter adapter = new VariableAdapter();

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equation_variable_list_activity);
		setTitle(R.string.equation_variable_list_title);
		currentGroup = CalcManager.getInstance()
		        .getCurrentGroup();
		variables = currentGroup.getVariables();
		ListView listView = (ListView) findViewById(R.id.equation_variable_list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new VariableItemClickListener(this));
		listView.setOnItemLongClickListener(this);
		findViewById(R.id.equation_variable_add_button).setOnClickListener(new AddVariableClickListener(
		        this));
	}

	void showInputDialog (String tag,
	        int titleRes,
	        String content,
	        int hintRes,
	        int[] buttons,
	        IDialog.OnResultListener listener)
	{
		showChoiceDialog(tag, titleRes, content, hintRes, buttons, listener);
	}

	@Override
	public boolean onItemLongClick (AdapterView<?> parent, View view, int position, long id)
	{
		// Buttons are cancel then confirm; the result listener deletes on the right button.
		showChoiceDialogSimple(TAG_DELETE_VARIABLE + position,
		        R.string.equation_variable_dialog_delete_title,
		        getString(R.string.equation_variable_dialog_delete_content, variables.get(position)
		                .getName()),
		        new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm },
		        dialogListener);
		return true;
	}

	boolean isDeleteTag (String tag)
	{
		return tag != null && tag.startsWith(TAG_DELETE_VARIABLE);
	}

	int getIndexFromTag (String tag)
	{
		return Integer.parseInt(tag.substring(TAG_DELETE_VARIABLE.length()));
	}

	/**
	 * A name picked from the library comes back into the add dialog, where it is confirmed.
	 */
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_VARIABLE_LIB && resultCode == Activity.RESULT_OK)
		{
			showInputDialog(TAG_ADD_VARIABLE,
			        R.string.equation_variable_dialog_add_title,
			        data.getStringExtra(EquationVariableLibCategoryListActivity.EXTRA_VARIABLE_NAME),
			        R.string.equation_variable_input_hint,
			        new int[] { R.string.equation_variable_lib_btn, R.string.common_btn_confirm },
			        dialogListener);
		}
	}

	private class VariableAdapter extends BaseAdapter
	{

		@Override
		public int getCount ()
		{
			return variables == null ? 0 : variables.size();
		}

		@Override
		public Object getItem (int position)
		{
			return variables.get(position);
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
				view = LayoutInflater.from(EquationVariableListActivity.this)
				        .inflate(android.R.layout.simple_list_item_1, parent, false);
			}
			((TextView) view).setText(variables.get(position)
			        .getName());
			return view;
		}
	}
}
