package com.galvitor.talent.application.cordova.view.adapter;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.common.dialog.InputDialogFragment;

/**
 * Closes the help dialog whichever button produced the result.
 */
class HelpDialogCallback implements InputDialogFragment.OnResultListener {
    final ResultItemHelpClickListener listener;

    HelpDialogCallback(ResultItemHelpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(DialogFragment fragment, String resultId, int which) {
        fragment.dismiss();
    }
}
