package com.galvitor.talent.application.touch.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds touches on the result line and the history rows to the fragment's always-consuming
 * detector, noting which view was touched.
 */
class TouchListener implements View.OnTouchListener {

	final TouchCalcFragment fragment;

	TouchListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fragment.touchedView = v;
		return fragment.altGestureDetector.onTouchEvent(event);
	}
}
