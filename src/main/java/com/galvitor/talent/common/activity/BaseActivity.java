/*
 * Base for the app's activities: it locks portrait at creation, calls MobclickAgent on every
 * resume and pause, and forwards dialog and toast requests to DialogUtils with itself as the host
 * activity.
 */
package com.galvitor.talent.common.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.galvitor.talent.common.dialog.InputDialogFragment;

public class BaseActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The MobclickAgent onResume and onPause calls form a pair, so subclasses that override either
     * method must still call super to keep them matched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /* 友盟统计的调用 */
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /* 友盟统计的调用 */
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * Public, unlike the other dialog helpers, so code outside the subclasses can open a choice
     * dialog through the activity.
     */
    @SuppressLint("CommitTransaction")
    public void showChoiceDialog(String dialogTag,
                                 int titleRes,
                                 String content,
                                 int hintLabelRes,
                                 int[] actionsRes,
                                 InputDialogFragment.OnResultListener onActionListener) {

        DialogUtils.showChoiceDialog(this, dialogTag, titleRes, content, hintLabelRes, actionsRes, onActionListener);
    }

    /**
     * Adds maxLength, which only this helper forwards to DialogUtils.
     */
    @SuppressLint("CommitTransaction")
    protected void showChoiceDialogWithMaxLength(String dialogTag,
                                     int titleRes,
                                     String content,
                                     int hintLabelRes,
                                     int[] actionsRes,
                                     InputDialogFragment.OnResultListener onActionListener,
                                     int maxLength) {

        DialogUtils.showChoiceDialogWithMaxLength(this, dialogTag, titleRes, content, hintLabelRes, actionsRes, onActionListener, maxLength);
    }

    /**
     * Has no hint label; DialogUtils fills that slot itself.
     */
    @SuppressLint("CommitTransaction")
    protected void showChoiceDialogSimple(String dialogTag,
                                               int titleRes,
                                               String content,
                                               int[] actionsRes,
                                               InputDialogFragment.OnResultListener onActionListener) {

        DialogUtils.showChoiceDialogSimple(this, dialogTag, titleRes, content, actionsRes, onActionListener);
    }

    /**
     * Shows a long toast with this activity as the context.
     */
    public void showToast(String message) {
        DialogUtils.showToast(this, message);
    }
}
