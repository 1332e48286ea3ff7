package com.galvitor.talent.common.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.calc.model.Equation;
import com.galvitor.talent.calc.model.EquationVariable;
import com.galvitor.talent.core.util.AssetUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the equation groups, their equations and their variables in SQLite. The built-in groups
 * come from assets/equation/groups.json: they fill a new database and restore a group on reset.
 */
public class DataManager
{

	private static final String DB_NAME = "equation.db";
	private static final int DB_VERSION = 1;
	private static final String BUILT_IN_GROUPS = "equation/groups.json";

	private static final String[] SCHEMA = {
	        "CREATE TABLE calc_group (group_key TEXT PRIMARY KEY, name TEXT NOT NULL,"
	                + " sort_key INTEGER NOT NULL DEFAULT 0)",
	        "CREATE TABLE equation (id TEXT PRIMARY KEY, group_key TEXT NOT NULL, name TEXT NOT NULL,"
	                + " expression TEXT NOT NULL, sort_order INTEGER NOT NULL)",
	        "CREATE TABLE variable (id TEXT PRIMARY KEY, group_key TEXT NOT NULL, name TEXT NOT NULL,"
	                + " variable_type INTEGER, value_type INTEGER, item_type INTEGER,"
	                + " sort_order INTEGER NOT NULL, value TEXT)" };

	private static DataManager instance;

	private final Context context;
	private final SQLiteOpenHelper helper;

	private DataManager (Context context)
	{
		this.context = context;
		helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION)
		{
			@Override
			public void onCreate (SQLiteDatabase db)
			{
				for (String sql : SCHEMA)
				{
					db.execSQL(sql);
				}
				for (CalcEngine group : readBuiltInGroups())
				{
					insertGroup(db, group);
				}
			}

			@Override
			public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion)
			{
			}
		};
	}

	public static DataManager getInstance ()
	{
		if (instance == null)
		{
			instance = new DataManager(CalcTalentApp.getContext());
		}
		return instance;
	}

	/**
	 * @return every group with its name and sort key, without equations and variables
	 */
	public List<CalcEngine> loadGroups ()
	{
		List<CalcEngine> groups = new ArrayList<CalcEngine>();
		Cursor c = helper.getReadableDatabase().rawQuery(
		        "SELECT group_key, name, sort_key FROM calc_group ORDER BY rowid", null);
		try
		{
			while (c.moveToNext())
			{
				groups.add(newGroup(c.getString(0), c.getString(1), c.getLong(2)));
			}
		} finally
		{
			c.close();
		}
		return groups;
	}

	/**
	 * @return the group with its equations and variables in sort order, or null if there is none
	 */
	public CalcEngine loadGroup (String groupKey)
	{
		SQLiteDatabase db = helper.getReadableDatabase();
		String[] args = { groupKey };
		CalcEngine group = null;
		Cursor c = db.rawQuery("SELECT name, sort_key FROM calc_group WHERE group_key = ?", args);
		try
		{
			if (c.moveToFirst())
			{
				group = newGroup(groupKey, c.getString(0), c.getLong(1));
			}
		} finally
		{
			c.close();
		}
		if (group == null)
		{
			return null;
		}
		c = db.rawQuery("SELECT id, name, expression, sort_order FROM equation WHERE group_key = ?"
		        + " ORDER BY sort_order", args);
		try
		{
			while (c.moveToNext())
			{
				Equation equation = new Equation();
				equation.setId(c.getString(0));
				equation.setGroupKey(groupKey);
				equation.setName(c.getString(1));
				equation.setExpression(c.getString(2));
				equation.setSortOrder(c.getInt(3));
				group.getEquations().add(equation);
			}
		} finally
		{
			c.close();
		}
		c = db.rawQuery("SELECT id, name, variable_type, value_type, item_type, sort_order, value"
		        + " FROM variable WHERE group_key = ? ORDER BY sort_order", args);
		try
		{
			while (c.moveToNext())
			{
				EquationVariable variable = new EquationVariable();
				variable.setId(c.getString(0));
				variable.setGroupKey(groupKey);
				variable.setName(c.getString(1));
				variable.setVariableType(c.getInt(2));
				variable.setValueType(c.getInt(3));
				variable.setItemType(c.getInt(4));
				variable.setSortOrder(c.getLong(5));
				variable.setValue(c.isNull(6) ? null : new BigDecimal(c.getString(6)));
				group.addVariable(variable);
			}
		} finally
		{
			c.close();
		}
		return group;
	}

	public void saveGroup (CalcEngine group)
	{
		ContentValues values = new ContentValues();
		values.put("group_key", group.getKey());
		values.put("name", group.getName());
		values.put("sort_key", group.getSortKey());
		helper.getWritableDatabase().replace("calc_group", null, values);
	}

	public void saveEquation (Equation equation)
	{
		saveEquation(helper.getWritableDatabase(), equation);
	}

	public void deleteEquation (Equation equation)
	{
		helper.getWritableDatabase().delete("equation", "id = ?", new String[] { equation.getId() });
	}

	public void saveVariable (EquationVariable variable)
	{
		saveVariable(helper.getWritableDatabase(), variable);
	}

	public void deleteVariable (EquationVariable variable)
	{
		helper.getWritableDatabase().delete("variable", "id = ?", new String[] { variable.getId() });
	}

	/**
	 * @return a sort order after the group's last variable, and not before now
	 */
	public long getNextSortOrder (String groupKey, long now)
	{
		Cursor c = helper.getReadableDatabase().rawQuery(
		        "SELECT MAX(sort_order) FROM variable WHERE group_key = ?", new String[] { groupKey });
		try
		{
			if (c.moveToFirst() && !c.isNull(0))
			{
				return Math.max(c.getLong(0) + 1, now);
			}
		} finally
		{
			c.close();
		}
		return now;
	}

	/**
	 * Puts the built-in definition of the group back: name, equations and variables, values
	 * cleared.
	 * 
	 * @return false when the group is not built in, which leaves it unchanged
	 */
	public boolean restoreGroup (String groupKey)
	{
		for (CalcEngine group : readBuiltInGroups())
		{
			if (group.getKey().equals(groupKey))
			{
				SQLiteDatabase db = helper.getWritableDatabase();
				String[] args = { groupKey };
				db.beginTransaction();
				try
				{
					db.delete("equation", "group_key = ?", args);
					db.delete("variable", "group_key = ?", args);
					insertGroup(db, group);
					db.setTransactionSuccessful();
				} finally
				{
					db.endTransaction();
				}
				return true;
			}
		}
		return false;
	}

	private static CalcEngine newGroup (String key, String name, long sortKey)
	{
		CalcEngine group = new CalcEngine();
		group.setKey(key);
		group.setName(name);
		group.setSortKey(sortKey);
		return group;
	}

	private static void insertGroup (SQLiteDatabase db, CalcEngine group)
	{
		ContentValues values = new ContentValues();
		values.put("group_key", group.getKey());
		values.put("name", group.getName());
		values.put("sort_key", group.getSortKey());
		db.replace("calc_group", null, values);
		for (Equation equation : group.getEquations())
		{
			saveEquation(db, equation);
		}
		for (EquationVariable variable : group.getVariables())
		{
			saveVariable(db, variable);
		}
	}

	private static void saveEquation (SQLiteDatabase db, Equation equation)
	{
		ContentValues values = new ContentValues();
		values.put("id", equation.getId());
		values.put("group_key", equation.getGroupKey());
		values.put("name", equation.getName());
		values.put("expression", equation.getExpression());
		values.put("sort_order", equation.getSortOrder());
		db.replace("equation", null, values);
	}

	private static void saveVariable (SQLiteDatabase db, EquationVariable variable)
	{
		ContentValues values = new ContentValues();
		values.put("id", variable.getId());
		values.put("group_key", variable.getGroupKey());
		values.put("name", variable.getName());
		values.put("variable_type", variable.getVariableType());
		values.put("value_type", variable.getValueType());
		values.put("item_type", variable.getItemType());
		values.put("sort_order", variable.getSortOrder());
		BigDecimal value = variable.getValue();
		values.put("value", value == null ? null : value.toPlainString());
		db.replace("variable", null, values);
	}

	/**
	 * Reads the built-in groups: [{key, name, sortKey, variables: [{id, name}], equations: [{id,
	 * name, expression}]}], in list order.
	 */
	private List<CalcEngine> readBuiltInGroups ()
	{
		List<CalcEngine> groups = new ArrayList<CalcEngine>();
		try
		{
			JSONArray array = new JSONArray(AssetUtils.readText(context, BUILT_IN_GROUPS));
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				CalcEngine group = newGroup(json.getString("key"), json.getString("name"),
				        json.optLong("sortKey"));
				JSONArray items = json.getJSONArray("variables");
				for (int j = 0; j < items.length(); j++)
				{
					EquationVariable variable = new EquationVariable();
					variable.setId(items.getJSONObject(j).getString("id"));
					variable.setName(items.getJSONObject(j).getString("name"));
					variable.setGroupKey(group.getKey());
					variable.setVariableType(1);
					variable.setValueType(1);
					variable.setItemType(1);
					variable.setSortOrder(j);
					group.addVariable(variable);
				}
				items = json.getJSONArray("equations");
				for (int j = 0; j < items.length(); j++)
				{
					Equation equation = new Equation();
					equation.setId(items.getJSONObject(j).getString("id"));
					equation.setName(items.getJSONObject(j).getString("name"));
					equation.setExpression(items.getJSONObject(j).getString("expression"));
					equation.setGroupKey(group.getKey());
					equation.setSortOrder(j);
					group.getEquations().add(equation);
				}
				groups.add(group);
			}
		} catch (JSONException e)
		{
			throw new IllegalStateException(BUILT_IN_GROUPS, e);
		}
		return groups;
	}
}
