/*
 * Reports a press on the left button as RESULT_LEFT. The current field text goes out in input
 * mode, an empty string in content mode, and any other mode sends nothing; closing is left to the
 * caller.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class InputLeftClickListener implements View.OnClickListener {
	
	final InputDialogFragment dialog;
	
	InputLeftClickListener(InputDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    switch (dialog.mode) {
        case InputDialogFragment.MODE_INPUT:
            dialog.notifyResult(dialog.inputEditText.getText().toString(),
                        InputDialogFragment.RESULT_LEFT);
            break;
        case InputDialogFragment.MODE_CONTENT:
            dialog.notifyResult("", InputDialogFragment.RESULT_LEFT);
            break;
        default:
            break;
        }
	}
}
