package com.galvitor.talent.application.touch.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the editor's gesture detector see each touch; the editor still handles the touch itself,
 * so a tap places the cursor.
 */
class EditTouchListener implements View.OnTouchListener {

	final TouchCalcFragment fragment;

	EditTouchListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.gestureDetector.onTouchEvent(event);
		return false;
	}
}
