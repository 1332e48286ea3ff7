package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.galvitor.talent.core.util.AssetUtils;
import com.puntek.calculator.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The variable library (assets/equation/variable_lib.json: [{name, variables: [name]}]): its
 * categories, then the variables of the chosen one. A chosen variable's name is the result.
 */
public class EquationVariableLibCategoryListActivity extends BaseActionBarActivity implements
        AdapterView.OnItemClickListener
{

	public static final String EXTRA_VARIABLE_NAME = "com.galvitor.talent.application.equation.view.EquationVariableLibCategoryListActivity.VARIABLE_NAME";

	private static final String VARIABLE_LIB = "equation/variable_lib.json";

	private JSONArray categories;
	/**
	 * The variables of the chosen category; null while the categories are shown.
	 */
	private JSONArray category;
	private List<String> names = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equation_variable_lib_activity);
		try
		{
			categories = new JSONArray(AssetUtils.readText(this, VARIABLE_LIB));
		} catch (JSONException e)
		{
			throw new IllegalStateException(VARIABLE_LIB, e);
		}
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
		ListView listView = (ListView) findViewById(R.id.equation_lib_list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		showCategory(-1);
	}

	/**
	 * Shows the variables of the category at position, or the categories for -1.
	 */
	private void showCategory (int position)
	{
		names.clear();
		try
		{
			if (position < 0)
			{
				category = null;
				setTitle(R.string.equation_variable_lib_title);
				for (int i = 0; i < categories.length(); i++)
				{
					names.add(categories.getJSONObject(i)
					        .getString("name"));
				}
			} else
			{
				JSONObject json = categories.getJSONObject(position);
				category = json.getJSONArray("variables");
				setTitle(json.getString("name"));
				for (int i = 0; i < category.length(); i++)
				{
					names.add(category.getString(i));
				}
			}
		} catch (JSONException e)
		{
			throw new IllegalStateException(VARIABLE_LIB, e);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id)
	{
		if (category == null)
		{
			showCategory(position);
		} else
		{
			Intent data = new Intent();
			data.putExtra(EXTRA_VARIABLE_NAME, names.get(position));
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Back from a category's variables goes to the categories.
	 */
	@Override
	public void onBackPressed ()
	{
		if (category != null)
		{
			showCategory(-1);
		} else
		{
			super.onBackPressed();
		}
	}
}
