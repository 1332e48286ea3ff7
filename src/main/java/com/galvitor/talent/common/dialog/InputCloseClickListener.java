/*
 * Reports a press on the close button as RESULT_CLOSE. It sends the current field text in input
 * mode and an empty string in content mode, and never dismisses the dialog itself.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class InputCloseClickListener implements View.OnClickListener {
	
	final InputDialogFragment dialog;
	
	InputCloseClickListener(InputDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (dialog.mode) {
        case InputDialogFragment.MODE_INPUT:
            dialog.notifyResult(dialog.inputEditText.getText().toString(),
                        InputDialogFragment.RESULT_CLOSE);
            break;
        case InputDialogFragment.MODE_CONTENT:
            dialog.notifyResult("", InputDialogFragment.RESULT_CLOSE);
            break;
        default:
            break;
        }
	}
}
