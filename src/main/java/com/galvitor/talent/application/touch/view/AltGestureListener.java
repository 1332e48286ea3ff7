package com.galvitor.talent.application.touch.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvitor.talent.common.activity.DialogUtils;

/**
 * Gestures on the result line and today's history rows. On a row's text a tap opens the row's
 * popup and a long press copies the row ("expression=result") for pasting.
 */
class AltGestureListener extends GestureDetector.SimpleOnGestureListener {

	final TouchCalcFragment fragment;

	AltGestureListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The row whose text view was touched last; a row's tag is its text view.
	 */
	private View touchedRow() {
		View touched = fragment.touchedView;
		if (touched != null && touched.getParent() instanceof View
				&& ((View) touched.getParent()).getTag() == touched) {
			return (View) touched.getParent();
		}
		return null;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		View row = touchedRow();
		if (row != null) {
			row.performClick();
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (touchedRow() != null) {
			fragment.copiedExpression = ((TextView) fragment.touchedView).getText().toString();
			DialogUtils.showToast(fragment.getActivity(), "复制算式: " + fragment.copiedExpression);
		}
	}
}
