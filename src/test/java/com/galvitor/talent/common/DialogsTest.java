package com.galvitor.talent.common;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.common.activity.BaseActivity;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.dialog.IDialog;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.common.dialog.ListDialogFragment;
import com.puntek.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs and the toast, shown from an activity, report the pressed button to the listener. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private BaseActivity activity;
    private final List<String> results = new ArrayList<String>();

    /** Records "input:result" and dismisses, as the app's listeners do. */
    private final IDialog.OnResultListener listener = new IDialog.OnResultListener() {
        @Override
        public void onResult(DialogFragment dialog, String input, int result) {
            results.add(input + ":" + result);
            dialog.dismiss();
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private DialogFragment shown(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toastShowsText() {
        activity.showToast("copied");
        assertEquals("copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputDialogReportsTypedTextWithRightButton() {
        activity.showChoiceDialog("rename", R.string.app_full_name, "old", R.string.app_name,
                new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm }, listener);
        DialogFragment dialog = shown("rename");
        EditText edit = (EditText) dialog.getView().findViewById(R.id.common_dialog_input_edit_text);
        assertEquals("old", edit.getText().toString());
        edit.setText("new name");
        click(dialog, R.id.common_dialog_right_button);
        assertEquals(Arrays.asList("new name:" + InputDialogFragment.RESULT_RIGHT), results);
        assertNull(shown("rename"));
    }

    @Test
    public void dialogsComeBackWithTheirContentAfterRecreation() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        activity.showChoiceDialog("rename", R.string.app_full_name, "old", R.string.app_name,
                new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm }, listener);
        DialogUtils.showListDialog(activity, "list", R.string.app_full_name, Arrays.asList("a", "b", "c"), null);
        shown("list");
        activity = controller.recreate().get();
        View right = shown("rename").getView().findViewById(R.id.common_dialog_right_button);
        assertEquals(activity.getString(R.string.common_btn_confirm), ((Button) right).getText().toString());
        ListView list = (ListView) shown("list").getView().findViewById(R.id.common_list_dialog_list_view);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void inputDialogTakesATextTitle() {
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.configure("Name", "old", new int[] { R.string.common_btn_confirm }, listener, InputDialogFragment.MODE_INPUT);
        dialog.show(activity.getSupportFragmentManager(), "name");
        View title = shown("name").getView().findViewById(R.id.common_dialog_title);
        assertEquals("Name", ((TextView) title).getText().toString());
    }

    @Test
    public void confirmDialogShowsContentAndReportsLeftAndClose() {
        DialogUtils.showChoiceDialogByText(activity, "help", "Help", "some help text",
                new int[] { R.string.common_btn_confirm }, listener);
        DialogFragment dialog = shown("help");
        View right = dialog.getView().findViewById(R.id.common_dialog_right_button);
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.common_dialog_input_layout).getVisibility());
        click(dialog, R.id.common_dialog_left_button);

        DialogUtils.showChoiceDialogSimple(activity, "reset", R.string.app_full_name, "sure?",
                new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel }, listener);
        click(shown("reset"), R.id.common_dialog_close);
        assertEquals(Arrays.asList(":" + InputDialogFragment.RESULT_LEFT, ":" + InputDialogFragment.RESULT_CLOSE), results);
    }

    @Test
    public void listDialogReportsChosenRow() {
        final List<Integer> chosen = new ArrayList<Integer>();
        DialogUtils.showListDialog(activity, "list", R.string.app_full_name, Arrays.asList("a", "b", "c"),
                new ListDialogFragment.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(DialogFragment dialog, int index) {
                        chosen.add(index);
                    }
                });
        ListView list = (ListView) shown("list").getView().findViewById(R.id.common_list_dialog_list_view);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(1), chosen);
    }

    @Test
    public void progressDialogShowsUntilDismissed() {
        DialogFragment progress = DialogUtils.showProgressDialog(activity, "progress");
        assertTrue(shown("progress").getDialog().isShowing());
        progress.dismiss();
        assertNull(shown("progress"));
    }
}
