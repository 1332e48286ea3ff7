/*
 * Closes the help dialog whatever result it reports.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.support.v4.app.DialogFragment;

import com.galvitor.talent.common.dialog.InputDialogFragment.OnResultListener;

class HelpDialogListener implements OnResultListener {

    final HelpClickListener parent;

    HelpDialogListener(HelpClickListener helpClickListener) {
        parent = helpClickListener;
    }

    @Override
    public void onResult(DialogFragment dialog, String fragmentTag, int result) {
        // The result code is ignored, because the dialog offers only a confirm button.
        dialog.dismiss();
    }
}
