package com.galvitor.talent.application.cordova.view.adapter;

import android.support.v4.app.s;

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
    public void onResult(s fragment, String resultId, int which) {
        fragment.a();
    }
}
