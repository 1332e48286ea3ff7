package com.galvitor.talent.application.touch.view;

import android.view.View;
import android.widget.EditText;

/**
 * The editor that gains focus becomes the one keys act on.
 */
class ResultFocusListener implements View.OnFocusChangeListener {

	final TouchCalcFragment fragment;

	ResultFocusListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			fragment.currentEdit = (EditText) v;
		}
	}
}
