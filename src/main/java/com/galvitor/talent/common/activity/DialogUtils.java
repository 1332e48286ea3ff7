/*
 * Builds the app's dialog fragments for any FragmentActivity and also posts long toasts. Each
 * dialog method gets a transaction from the activity's support FragmentManager through
 * beginTransaction(), creates a fresh dialog fragment and configures it. It then passes the
 * transaction and the caller's tag to the fragment's show method. Only showProgressDialog returns
 * the fragment, so its caller can keep it for later dismissal.
 */
package com.galvitor.talent.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.common.dialog.ListDialogFragment;
import com.galvitor.talent.common.dialog.ProcessDialogFragment;
import com.galvitor.talent.common.dialog.ShareDialogFragment;

import java.util.List;

public class DialogUtils {

    /**
     * The lint check is suppressed because the transaction is created here but passed to the
     * dialog instead of being committed in this method.
     */
    @SuppressLint("CommitTransaction")
    public static void showChoiceDialog(FragmentActivity activity,
                                 String dialogTag,
                                 int titleRes,
                                 String content,
                                 int hintLabelRes,
                                 int[] actionsRes,
                                 InputDialogFragment.OnResultListener onActionListener) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.configure(titleRes, content, hintLabelRes, actionsRes, onActionListener);
        dialog.show(ft, dialogTag);
    }

    /**
     * Same as showChoiceDialog, except that maxLength is passed to configure as an extra
     * argument.
     */
    @SuppressLint("CommitTransaction")
    public static void showChoiceDialogWithMaxLength(FragmentActivity activity,
                                               String dialogTag,
                                               int titleRes,
                                               String content,
                                               int hintLabelRes,
                                               int[] actionsRes,
                                               InputDialogFragment.OnResultListener onActionListener,
                                               int maxLength) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.configure(titleRes, content, hintLabelRes, actionsRes, onActionListener, maxLength);
        dialog.show(ft, dialogTag);
    }

    /**
     * Takes no hint label: configure gets 0 in that slot, plus a max length of 0 and MODE_CONTENT,
     * which the other choice helpers do not pass.
     */
    @SuppressLint("CommitTransaction")
    public static void showChoiceDialogSimple(FragmentActivity activity,
                                                      String dialogTag,
                                                      int titleRes,
                                                      String content,
                                                      int[] actionsRes,
                                                      InputDialogFragment.OnResultListener onActionListener) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.configure(titleRes, content, 0, actionsRes, onActionListener, 0, InputDialogFragment.MODE_CONTENT);
        dialog.show(ft, dialogTag);
    }

    /**
     * Uses the title text as given instead of a string resource and passes no hint argument; its
     * MODE_CONTENT matches showChoiceDialogSimple.
     */
    @SuppressLint("CommitTransaction")
    public static void showChoiceDialogByText(FragmentActivity activity,
                                                      String dialogTag,
                                                      String titleStr,
                                                      String content,
                                                      int[] actionsRes,
                                                      InputDialogFragment.OnResultListener onActionListener) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.configure(titleStr, content, actionsRes, onActionListener, InputDialogFragment.MODE_CONTENT);
        dialog.show(ft, dialogTag);
    }

    /**
     * The title resource is turned into text through the activity before it reaches the list
     * dialog; titles and listener are passed through unchanged.
     */
    @SuppressLint("CommitTransaction")
    public static void showListDialog(FragmentActivity activity,
                                                  String dialogTag,
                                                  int titleRes,
                                                  List<String> titles,
                                                  ListDialogFragment.OnItemSelectedListener listener) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ListDialogFragment dialog = new ListDialogFragment();
        dialog.setData(activity.getString(titleRes), titles, listener);
        dialog.show(ft, dialogTag);
    }

    /**
     * The share content is set on the fragment before the transaction is handed over.
     */
    @SuppressLint("CommitTransaction")
    public static void showPickerDialog(FragmentActivity activity,
                                        String dialogTag,
                                        ShareDialogFragment.ShareContent shareContent) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.setShareContent(shareContent);
        dialog.show(ft, dialogTag);
    }

    /**
     * Returns the new fragment typed as DialogFragment. Each call creates another fragment under
     * the same tag, so callers that want a single dialog must guard it, as BaseCordovaActivity
     * does with its null check.
     */
    @SuppressLint("CommitTransaction")
    public static DialogFragment showProgressDialog(FragmentActivity activity, String dialogTag) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ProcessDialogFragment dialog = new ProcessDialogFragment();
        dialog.show(ft, dialogTag);
        return dialog;
    }

    /**
     * Always uses Toast.LENGTH_LONG; any Context works, not only an activity.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

}
