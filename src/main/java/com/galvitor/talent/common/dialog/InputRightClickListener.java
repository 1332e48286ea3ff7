/*
 * Reports a press on the right button as RESULT_RIGHT, with the field text in input mode or an
 * empty string in content mode. Nothing is sent for other modes, and the dialog stays open.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class InputRightClickListener implements View.OnClickListener {
	
	final InputDialogFragment dialog;
	
	InputRightClickListener(InputDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    switch (dialog.mode) {
        case InputDialogFragment.MODE_INPUT:
            dialog.notifyResult(dialog.inputEditText.getText().toString(),
                        InputDialogFragment.RESULT_RIGHT);
            break;
        case InputDialogFragment.MODE_CONTENT:
            dialog.notifyResult("", InputDialogFragment.RESULT_RIGHT);
            break;
        default:
            break;
        }
	}
}
