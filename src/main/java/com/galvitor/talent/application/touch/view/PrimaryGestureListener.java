package com.galvitor.talent.application.touch.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galvitor.talent.application.touch.TouchCalcManager;

/**
 * Gestures on the expression editor: a long press copies the whole expression, a double tap the
 * number at the cursor; a swipe left pastes the copied text's part before "=", a swipe right the
 * part after it.
 */
class PrimaryGestureListener extends GestureDetector.SimpleOnGestureListener {

	final TouchCalcFragment fragment;

	PrimaryGestureListener(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		fragment.copyExpression(fragment.currentEdit);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		fragment.copyNumber(fragment.currentEdit);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (Math.abs(velocityX) <= Math.abs(velocityY)) {
			return false;
		}
		TouchCalcManager manager = TouchCalcManager.getInstance();
		manager.pushState(fragment.resultEdit.getText().toString(), fragment.resultText.getText().toString(),
				fragment.resultEdit.getSelectionStart(), fragment.resultEdit.getSelectionEnd());
		if (velocityX < 0) {
			fragment.pasteLeftPart(fragment.currentEdit);
		} else {
			fragment.pasteRightPart(fragment.currentEdit);
		}
		fragment.evaluateKey(-1);
		manager.setExpression(fragment.resultEdit.getText().toString());
		manager.setSelection(fragment.resultEdit.getSelectionStart());
		manager.setResult(fragment.resultText.getText().toString());
		return true;
	}
}
