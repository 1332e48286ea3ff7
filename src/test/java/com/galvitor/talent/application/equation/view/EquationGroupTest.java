package com.galvitor.talent.application.equation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.application.dashboard.view.DashBoardMenuActivity;
import com.galvitor.talent.application.dashboard.view.DashBoardMenuFragment;
import com.galvitor.talent.application.equation.view.item.EquationVariableInputView;
import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.common.data.DataManager;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.puntek.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The equation groups as the dashboard hosts them: picked in the calculator menu, shown in the
 * dashboard's content frame, edited through their own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationGroupTest
{

	private static final String RECTANGLE = "equation_group_rectangle";
	private static final String TRIP = "equation_group_trip";

	private DashBoardActivity dash;

	@Before
	public void setUp () throws Exception
	{
		// The managers are process singletons; each test has a fresh application and database.
		for (Class<?> c : new Class<?>[] { CalcManager.class, DataManager.class })
		{
			Field field = c.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	@Test
	public void calculateUsesOtherResultsAndEmptyAsZeroThenBackToInput ()
	{
		openGroup(TRIP);
		assertEquals(Arrays.asList("里程（公里）", "百公里油耗（升）", "油价（元/升）"), inputNames());
		type(0, "200");
		type(1, "8");
		click(R.id.equation_input_item_calc_button);
		assertEquals(Arrays.asList("耗油量（升）= 16", "油费（元）= 0"), results());

		click(R.id.equation_group_item_calc_button);
		assertTrue(content() instanceof EquationInputVariableFragment);
		type(2, "7.5");
		click(R.id.equation_input_item_calc_button);
		assertEquals(Arrays.asList("耗油量（升）= 16", "油费（元）= 120"), results());
		assertEquals("油费", dash.getTitle()
		        .toString());
	}

	@Test
	public void addEquationAtPosition ()
	{
		openGroup(RECTANGLE);
		type(0, "3");
		type(1, "4");
		click(R.id.equation_input_item_calc_button);
		row(1).findViewById(R.id.equation_group_item_add_button)
		        .performClick();
		Intent intent = shadowOf(dash).getNextStartedActivityForResult().intent;
		assertEquals(1, intent.getIntExtra(EquationAddEquationActivity.EQUATION_INDEX, -1));
		EquationAddEquationActivity add = Robolectric.buildActivity(EquationAddEquationActivity.class,
		        intent)
		        .setup()
		        .get();
		((EditText) add.findViewById(R.id.equation_add_name)).setText("面积加宽");
		EditText expression = (EditText) add.findViewById(R.id.equation_add_expression);
		expression.setText("{面积}+");
		expression.setSelection(expression.length());
		ListView operands = (ListView) add.findViewById(R.id.equation_add_operand_list);
		operands.performItemClick(null, 1, 1);
		add.findViewById(R.id.equation_add_confirm_button)
		        .performClick();
		deliver(add, intent);
		assertEquals(Arrays.asList("面积= 12", "面积加宽= 16", "周长= 14"), results());
		assertEquals("{面积}+{宽}", text(row(1), R.id.equation_group_item_expression));
	}

	@Test
	public void renameGroupShowsOnDashboard ()
	{
		openGroup(RECTANGLE);
		EquationEditEquationListActivity edit = openFromMenu(R.string.equation_menu_edit_equation,
		        EquationEditEquationListActivity.class);
		edit.nameView.performClick();
		answer(edit, "房间", R.id.common_dialog_left_button);
		assertEquals("房间", edit.nameView.getText()
		        .toString());
		deliver(edit, null);
		assertEquals("房间", dash.getTitle()
		        .toString());
		assertEquals("房间", dashBoardItem(RECTANGLE).getTitle());
		assertEquals("房间", DataManager.getInstance()
		        .loadGroup(RECTANGLE)
		        .getName());
	}

	@Test
	public void deleteEquationUnlessAnotherUsesIt ()
	{
		openGroup(TRIP);
		click(R.id.equation_input_item_calc_button);
		EquationEditEquationListActivity edit = openFromMenu(R.string.equation_menu_edit_equation,
		        EquationEditEquationListActivity.class);
		ListView list = (ListView) edit.findViewById(R.id.equation_edit_list_view);
		list.performItemClick(null, 0, 0);
		answer(edit, null, R.id.common_dialog_left_button);
		assertEquals(edit.getString(R.string.equation_edit_delete_failed),
		        ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter()
		        .getCount());
		list.performItemClick(null, 1, 1);
		answer(edit, null, R.id.common_dialog_left_button);
		assertEquals(1, list.getAdapter()
		        .getCount());
		deliver(edit, null);
		assertEquals(Arrays.asList("耗油量（升）= 0"), results());
		assertEquals(1, DataManager.getInstance()
		        .loadGroup(TRIP)
		        .getEquations()
		        .size());
	}

	@Test
	public void editVariablesFromResultsScreen ()
	{
		openGroup(RECTANGLE);
		type(0, "3");
		type(1, "4");
		click(R.id.equation_input_item_calc_button);
		assertEquals("{长}×{宽}", text(shownRow(0), R.id.equation_group_item_expression));
		EquationVariableListActivity variables = openFromMenu(R.string.equation_menu_edit_variable,
		        EquationVariableListActivity.class);
		ListView list = (ListView) variables.findViewById(R.id.equation_variable_list_view);

		variables.findViewById(R.id.equation_variable_add_button)
		        .performClick();
		answer(variables, "高", R.id.common_dialog_right_button);
		list.performItemClick(null, 0, 0);
		answer(variables, "长度", R.id.common_dialog_right_button);
		assertEquals(Arrays.asList("长度", "宽", "高"), names(list));

		// 高 is used by no equation, 宽 by the area
		list.getOnItemLongClickListener()
		        .onItemLongClick(list, null, 2, 2);
		answer(variables, null, R.id.common_dialog_right_button);
		list.getOnItemLongClickListener()
		        .onItemLongClick(list, null, 1, 1);
		answer(variables, null, R.id.common_dialog_right_button);
		assertEquals(variables.getString(R.string.equation_variable_delete_failed),
		        ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("长度", "宽"), names(list));

		// the library button of the add dialog, a category, then a variable
		variables.findViewById(R.id.equation_variable_add_button)
		        .performClick();
		answer(variables, "", R.id.common_dialog_left_button);
		Intent libIntent = shadowOf(variables).getNextStartedActivityForResult().intent;
		EquationVariableLibCategoryListActivity lib = Robolectric.buildActivity(
		        EquationVariableLibCategoryListActivity.class, libIntent)
		        .setup()
		        .get();
		ListView libList = (ListView) lib.findViewById(R.id.equation_lib_list_view);
		libList.performItemClick(null, 0, 0);
		assertEquals("半径", libList.getAdapter()
		        .getItem(3));
		libList.performItemClick(null, 3, 3);
		ShadowActivity shadowLib = shadowOf(lib);
		shadowOf(variables).receiveResult(libIntent, shadowLib.getResultCode(),
		        shadowLib.getResultIntent());
		answer(variables, null, R.id.common_dialog_right_button);
		assertEquals(Arrays.asList("长度", "宽", "半径"), names(list));

		deliver(variables, null);
		assertEquals("{长度}×{宽}", text(shownRow(0), R.id.equation_group_item_expression));
		assertEquals(Arrays.asList("面积= 12", "周长= 14"), results());
		List<String> stored = new ArrayList<String>();
		for (Object v : DataManager.getInstance()
		        .loadGroup(RECTANGLE)
		        .getVariables())
		{
			stored.add(((com.galvitor.talent.calc.model.EquationVariable) v).getName());
		}
		assertEquals(Arrays.asList("长度", "宽", "半径"), stored);
	}

	@Test
	public void resetValuesThenResetGroup ()
	{
		openGroup(RECTANGLE);
		type(0, "3");
		click(R.id.equation_input_item_calc_button);
		menu(R.string.equation_menu_reset_value);
		idle();
		assertEquals(Arrays.asList("", ""), inputValues());

		CalcManager manager = CalcManager.getInstance();
		manager.getCurrentGroup()
		        .setName("改名");
		manager.saveGroup(manager.getCurrentGroup());
		manager.deleteEquation(manager.getCurrentGroup()
		        .getEquations()
		        .get(1));
		menu(R.string.equation_menu_reset_equation);
		answer(dash, null, R.id.common_dialog_left_button);
		assertEquals("矩形", dash.getTitle()
		        .toString());
		assertEquals("矩形", dashBoardItem(RECTANGLE).getTitle());
		assertEquals(2, DataManager.getInstance()
		        .loadGroup(RECTANGLE)
		        .getEquations()
		        .size());
	}

	// ---- the host ----

	private void openGroup (String key)
	{
		ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(
		        DashBoardActivity.class)
		        .setup();
		dash = controller.get();
		DashBoardMenuActivity menu = Robolectric.buildActivity(DashBoardMenuActivity.class)
		        .setup()
		        .get();
		DashBoardMenuFragment fragment = (DashBoardMenuFragment) menu.getSupportFragmentManager()
		        .findFragmentById(R.id.common_frame_layout);
		List<ImageTextItem> items = DashBoardManager.getInstance()
		        .getMenuItems();
		fragment.onItemClick(null, null, items.indexOf(dashBoardItem(key)), 0);
		controller.pause()
		        .resume();
		idle();
	}

	private static ImageTextItem dashBoardItem (String key)
	{
		for (ImageTextItem item : DashBoardManager.getInstance()
		        .getMenuItems())
		{
			if (key.equals(item.getLabel()))
			{
				return item;
			}
		}
		throw new AssertionError(key);
	}

	private Fragment content ()
	{
		return dash.getSupportFragmentManager()
		        .findFragmentById(R.id.content_frame);
	}

	private void click (int id)
	{
		content().getView()
		        .findViewById(id)
		        .performClick();
		idle();
	}

	/**
	 * Picks the entry from the dashboard's options menu, which the shown fragment fills.
	 */
	private void menu (int entry)
	{
		RoboMenu options = new RoboMenu(dash);
		dash.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
		for (int i = 0; i < options.size(); i++)
		{
			if (dash.getString(entry)
			        .equals(options.getItem(i)
			                .getTitle()))
			{
				dash.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, options.getItem(i));
			}
		}
		idle();
	}

	@SuppressWarnings("unchecked")
	private <T extends Activity> T openFromMenu (int entry, Class<T> type)
	{
		menu(entry);
		Intent intent = shadowOf(dash).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent()
		        .getClassName());
		return Robolectric.buildActivity(type, intent)
		        .setup()
		        .get();
	}

	/**
	 * Hands the finished screen's result back to the dashboard, which passes it to the fragment.
	 */
	private void deliver (Activity finished, Intent started)
	{
		Intent intent = started != null ? started : new Intent(dash, finished.getClass());
		shadowOf(dash).receiveResult(intent, shadowOf(finished).getResultCode(),
		        shadowOf(finished).getResultIntent());
		idle();
	}

	private static void answer (FragmentActivity activity, String input, int button)
	{
		idle();
		InputDialogFragment dialog = null;
		for (Fragment f : activity.getSupportFragmentManager()
		        .getFragments())
		{
			if (f instanceof InputDialogFragment && f.isAdded())
			{
				dialog = (InputDialogFragment) f;
			}
		}
		if (input != null)
		{
			((EditText) dialog.getView()
			        .findViewById(R.id.common_dialog_input_edit_text)).setText(input);
		}
		dialog.getView()
		        .findViewById(button)
		        .performClick();
		idle();
	}

	private List<EditText> inputFields ()
	{
		List<EditText> fields = new ArrayList<EditText>();
		LinearLayout rows = (LinearLayout) content().getView()
		        .findViewById(R.id.equation_input_list_layout);
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			if (rows.getChildAt(i) instanceof EquationVariableInputView)
			{
				fields.add((EditText) rows.getChildAt(i)
				        .findViewById(R.id.equation_variable_input_value));
			}
		}
		return fields;
	}

	private List<String> inputNames ()
	{
		List<String> names = new ArrayList<String>();
		for (EditText field : inputFields())
		{
			names.add(text((View) field.getParent(), R.id.equation_variable_input_name));
		}
		return names;
	}

	private List<String> inputValues ()
	{
		List<String> values = new ArrayList<String>();
		for (EditText field : inputFields())
		{
			values.add(field.getText()
			        .toString());
		}
		return values;
	}

	private void type (int index, String value)
	{
		inputFields().get(index)
		        .setText(value);
	}

	private View row (int position)
	{
		ListView list = (ListView) content().getView()
		        .findViewById(R.id.equation_group_list_view);
		return list.getAdapter()
		        .getView(position, null, list);
	}

	/**
	 * The row as the list shows it: the list keeps its rows until its data is reported changed.
	 */
	private View shownRow (int position)
	{
		ListView list = (ListView) content().getView()
		        .findViewById(R.id.equation_group_list_view);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
		        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list.getChildAt(position);
	}

	private List<String> results ()
	{
		ListView list = (ListView) content().getView()
		        .findViewById(R.id.equation_group_list_view);
		List<String> results = new ArrayList<String>();
		// the last row only holds the add control
		for (int i = 0; i < list.getAdapter()
		        .getCount() - 1; i++)
		{
			View row = row(i);
			results.add(text(row, R.id.equation_group_item_name) + text(row, R.id.equation_group_item_result));
		}
		return results;
	}

	private static List<String> names (ListView list)
	{
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter()
		        .getCount(); i++)
		{
			names.add(text(list.getAdapter()
			        .getView(i, null, list), android.R.id.text1));
		}
		return names;
	}

	private static String text (View parent, int id)
	{
		return ((TextView) parent.findViewById(id)).getText()
		        .toString();
	}

	private static void idle ()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
