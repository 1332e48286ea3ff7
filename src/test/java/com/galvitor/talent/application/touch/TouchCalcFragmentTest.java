package com.galvitor.talent.application.touch;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.application.setting.SettingManager;
import com.galvitor.talent.application.touch.view.TouchCalcHistoryListActivity;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.db.HistoryRepository;
import com.puntek.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The touch calculator as the program opens it: the first screen of the dashboard, with keys
 * clicked through the dashboard's onClick.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchCalcFragmentTest {

    private Application app;
    private ActivityController<DashBoardActivity> dashboard;
    private DashBoardActivity activity;

    @Before
    public void start() throws Exception {
        // The managers are process singletons; each test starts from a fresh app.
        for (Class<?> type : new Class<?>[] { TouchCalcManager.class, HistoryRepository.class }) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            if (type == HistoryRepository.class && instance.get(null) != null) {
                Field helper = type.getDeclaredField("helper");
                helper.setAccessible(true);
                ((android.database.sqlite.SQLiteOpenHelper) helper.get(instance.get(null))).close();
            }
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        dashboard = Robolectric.buildActivity(DashBoardActivity.class, launch).setup();
        activity = dashboard.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private void press(int... keys) {
        for (int key : keys) {
            assertTrue(activity.findViewById(key).performClick());
            idle();
        }
    }

    private String editor() {
        return this.<EditText>view(R.id.touch_calc_result_edit_view).getText().toString();
    }

    private String result() {
        return this.<TextView>view(R.id.touch_calc_result_textview).getText().toString();
    }

    private LinearLayout rows() {
        return view(R.id.touch_calc_history_layout);
    }

    private String rowText(int index) {
        return ((TextView) rows().getChildAt(index).findViewById(R.id.touch_calc_item_result_edit_view)).getText().toString();
    }

    /** Clicks the left (0) or right (1) button of the dialog shown under the tag. */
    private void answer(FragmentActivity host, String tag, int button) {
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        dialog.getView().findViewById(button == 0 ? R.id.common_dialog_left_button : R.id.common_dialog_right_button).performClick();
        idle();
    }

    private View popup() {
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private String clipboard() {
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void touch(View target, float... xs) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            target.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, xs[i], 10, 0));
        }
        idle();
    }

    /** A long press at the far right, where the editor's cursor goes to the end. */
    private void longPress(View target) {
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5000, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 5000, 10, 0));
        idle();
    }

    /** The history menu's entry at position: 0 history screen, 1 clear today, 2 clear all. */
    private void historyMenu(int position) {
        // handled by the fragment, which still answers false as its code has it
        shadowOf(activity).clickMenuItem(R.id.touch_calc_menu_clear);
        ListView list = (ListView) popup().findViewById(R.id.listView);
        list.performItemClick(null, position, position);
        idle();
    }

    private static HistoryItem saved(String expression, String result, long time) {
        HistoryItem item = new HistoryItem();
        item.setExpression(expression);
        item.setResult(result);
        item.setCreateTime(new DateTime(time));
        item.setUpdateTime(new DateTime(time));
        HistoryRepository.getInstance().save(item);
        return item;
    }

    @Test
    public void keysGiveTheLiveResult() {
        press(R.id.button_1, R.id.button_plus, R.id.button_2, R.id.button_product, R.id.button_3);
        assertEquals("1+2×3", editor());
        assertEquals("7", result());
        // the keypad is the only input: the system keyboard stays down
        assertFalse(this.<EditText>view(R.id.touch_calc_result_edit_view).getShowSoftInputOnFocus());
    }

    @Test
    public void equalsSavesOneRowKeepsTheResultAndUndoReturnsToIt() {
        press(R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_equal);
        assertEquals("5", editor());
        assertEquals(1, rows().getChildCount());
        assertEquals("2+3=5", rowText(0));
        List<HistoryItem> stored = HistoryRepository.getInstance().loadAll();
        assertEquals("2+3", stored.get(0).getExpression());
        assertEquals(stored.get(0).getId(), rows().getChildAt(0).getId());

        // a second "=" saves nothing more
        press(R.id.button_equal);
        assertEquals(1, rows().getChildCount());
        assertEquals(1, HistoryRepository.getInstance().loadAll().size());

        // a digit starts anew, an operator continues from the result; undo brings back "5"
        press(R.id.button_7);
        assertEquals("7", editor());
        press(R.id.button_revert);
        assertEquals("5", editor());
        press(R.id.button_plus, R.id.button_1);
        assertEquals("5+1", editor());
        assertEquals("6", result());
    }

    @Test
    public void equalsClearsTheEditorWhenTheSettingSaysSo() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(SettingManager.KEY_KEEP_RESULT_AFTER_EQUAL, false).commit();
        press(R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_equal);
        assertEquals("", editor());
        assertEquals("0", result());
        assertEquals("2+3=5", rowText(0));
    }

    @Test
    public void failedEqualsShowsTheErrorAndSavesNothing() {
        press(R.id.button_2, R.id.button_plus, R.id.button_equal);
        assertEquals(View.VISIBLE, view(R.id.touch_calc_result_error_imageview).getVisibility());
        assertEquals(app.getString(R.string.touch_calc_eval_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void undoAndCursorKeys() {
        press(R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_revert, R.id.button_revert);
        assertEquals("1", editor());
        press(R.id.button_2, R.id.button_3, R.id.button_mv_left, R.id.button_mv_left, R.id.button_9);
        assertEquals("1923", editor());
        press(R.id.button_mv_right, R.id.button_8);
        assertEquals("19283", editor());
        // the editor and cursor come back when the view is rebuilt, and after a restart
        dashboard.recreate();
        activity = dashboard.get();
        idle();
        assertEquals("19283", editor());
        assertEquals(4, this.<EditText>view(R.id.touch_calc_result_edit_view).getSelectionStart());
        TouchCalcManager.getInstance().stop();
        assertEquals("19283", com.galvitor.talent.common.support.AppSettings.getCurrentEval());
    }

    @Test
    public void gesturesCopyAndPaste() {
        EditText edit = view(R.id.touch_calc_result_edit_view);
        press(R.id.button_1, R.id.button_2, R.id.button_plus, R.id.button_3);
        longPress(edit);
        press(R.id.button_plus, R.id.button_paste);
        assertEquals("12+3+12+3", editor());
        assertEquals("30", result());

        // a swipe left pastes the copied text before "=", all of it when it has no "="
        press(R.id.button_ce, R.id.button_product);
        touch(edit, 5000, 4800, 4600);
        assertEquals("×12+3", editor());

        // a long press on a history row copies it; a swipe right pastes its result
        press(R.id.button_ce, R.id.button_4, R.id.button_plus, R.id.button_5, R.id.button_equal, R.id.button_ce);
        longPress(rows().getChildAt(0).findViewById(R.id.touch_calc_item_result_edit_view));
        press(R.id.button_2, R.id.button_plus);
        touch(edit, 4600, 4800, 5000);
        assertEquals("2+9", editor());
        touch(edit, 5000, 4800, 4600);
        assertEquals("2+94+5", editor());
        press(R.id.button_revert);
        assertEquals("2+9", editor());
    }

    @Test
    public void functionAndConstantPickersInsertTheChoice() {
        press(R.id.button_9, R.id.button_math_function);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showFunctionViewPageDialog");
        ListView list = (ListView) dialog.getView().findViewById(R.id.touch_operator_list_view);
        list.performItemClick(null, 0, 0);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("showFunctionViewPageDialog"));
        assertEquals("sin(9)", editor());
        assertEquals(String.valueOf(Math.sin(9)).substring(0, 6), result().substring(0, 6));

        press(R.id.button_ce, R.id.button_2, R.id.button_math_constants);
        dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showFunctionViewPageDialog");
        ((ListView) dialog.getView().findViewById(R.id.touch_operator_list_view)).performItemClick(null, 0, 0);
        idle();
        assertEquals("2π", editor());
        assertTrue(result().startsWith("6.283"));
    }

    @Test
    public void historyRowPopupCopiesDescribesAndDeletes() {
        press(R.id.button_6, R.id.button_product, R.id.button_7, R.id.button_equal);
        // a tap on the row's text opens its popup
        touch(rows().getChildAt(0).findViewById(R.id.touch_calc_item_result_edit_view), 10, 10);
        popup().findViewById(R.id.touch_calc_eval_op_copy_eval).performClick();
        assertEquals("6×7", clipboard());
        rows().getChildAt(0).performClick();
        popup().findViewById(R.id.touch_calc_eval_op_copy_result).performClick();
        assertEquals("42", clipboard());

        rows().getChildAt(0).performClick();
        popup().findViewById(R.id.touch_calc_eval_op_add_desc).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit_eval_description");
        ((EditText) dialog.getView().findViewById(R.id.common_dialog_input_edit_text)).setText(" answer ");
        answer(activity, "edit_eval_description", 1);
        assertEquals("answer", HistoryRepository.getInstance().loadAll().get(0).getDescription());
        TextView desc = (TextView) rows().getChildAt(0).findViewById(R.id.touch_calc_item_desc);
        assertEquals("answer", desc.getText().toString());
        assertEquals(View.VISIBLE, desc.getVisibility());

        rows().getChildAt(0).performClick();
        popup().findViewById(R.id.touch_calc_eval_op_delete).performClick();
        idle();
        answer(activity, "delete_eval_description", 0);
        assertEquals(1, rows().getChildCount());
        rows().getChildAt(0).performClick();
        popup().findViewById(R.id.touch_calc_eval_op_delete).performClick();
        idle();
        answer(activity, "delete_eval_description", 1);
        assertEquals(0, rows().getChildCount());
        assertTrue(HistoryRepository.getInstance().loadAll().isEmpty());
    }

    @Test
    public void fullHistoryListReplacesTheKeypadAndGoesBack() {
        saved("1+1", "2", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        press(R.id.button_8, R.id.button_minus, R.id.button_5, R.id.button_equal);
        ViewGroup tabs = view(R.id.touch_calc_group_layout);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        idle();
        assertEquals(View.GONE, view(R.id.touch_calc_view_page).getVisibility());
        StickyListHeadersListView list = view(R.id.touch_calc_history_list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertNotEquals(list.getAdapter().getHeaderId(0), list.getAdapter().getHeaderId(1));

        // list positions count the editor header first: position 2 is the older item
        int headers = list.getHeaderViewsCount();
        assertEquals(1, headers);
        list.getWrappedList().performItemClick(rows(), headers + 1, 0);
        popup().findViewById(R.id.touch_calc_eval_op_copy_eval).performClick();
        assertEquals("1+1", clipboard());

        // the row's delete button deletes after confirmation
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.touch_calc_history_item_delete).performClick();
        idle();
        answer(activity, "delete_eval_description", 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(0, rows().getChildCount());

        view(R.id.touch_calc_show_board_button).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.touch_calc_view_page).getVisibility());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void clearTodayKeepsOlderHistoryAndClearAllEmptiesIt() {
        saved("1+1", "2", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        press(R.id.button_3, R.id.button_plus, R.id.button_4, R.id.button_equal);
        historyMenu(1);
        answer(activity, "clearTodayHistory", 0);
        assertEquals(1, rows().getChildCount());
        historyMenu(1);
        answer(activity, "clearTodayHistory", 1);
        assertEquals(0, rows().getChildCount());
        assertEquals("1+1", HistoryRepository.getInstance().loadAll().get(0).getExpression());

        historyMenu(2);
        answer(activity, "clearAllHistory", 1);
        assertTrue(HistoryRepository.getInstance().loadAll().isEmpty());
    }

    @Test
    public void historyScreenDeletesAndDescribesThenTheRowsFollow() {
        press(R.id.button_1, R.id.button_plus, R.id.button_2, R.id.button_equal,
                R.id.button_3, R.id.button_plus, R.id.button_4, R.id.button_equal);
        historyMenu(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TouchCalcHistoryListActivity.class.getName(), intent.getComponent().getClassName());
        TouchCalcHistoryListActivity history = Robolectric.buildActivity(TouchCalcHistoryListActivity.class, intent).setup().get();
        idle();
        StickyListHeadersListView list = (StickyListHeadersListView) history.findViewById(R.id.touch_calc_history_activity_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("3+4", ((HistoryItem) list.getAdapter().getItem(0)).getExpression());

        list.getAdapter().getView(0, null, list).findViewById(R.id.touch_calc_history_item_delete).performClick();
        idle();
        answer(history, "delete_history_item", 1);
        assertEquals(1, list.getAdapter().getCount());

        list.getWrappedList().performItemClick(null, 0, 0);
        idle();
        DialogFragment dialog = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("edit_history_description");
        ((EditText) dialog.getView().findViewById(R.id.common_dialog_input_edit_text)).setText("sum");
        answer(history, "edit_history_description", 1);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());

        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, rows().getChildCount());
        assertEquals("1+2=3", rowText(0));
        assertEquals("sum", ((TextView) rows().getChildAt(0).findViewById(R.id.touch_calc_item_desc)).getText().toString());
    }
}
