package com.galvitor.talent.application.touch.view;

import android.view.View;

/**
 * The keyboard button under the full history list brings the keypad back.
 */
class SearchBoardListener implements View.OnClickListener {

	final TouchCalcFragment fragment;

	SearchBoardListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showCalculator();
	}
}
