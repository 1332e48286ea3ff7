package com.galvitor.talent.application.touch.view;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Takes the highlight off the row once its popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

	final View target;

	PopupDismissListener(TouchCalcFragment fragment, View target) {
		this.target = target;
	}

	@Override
	public void onDismiss() {
		target.setBackgroundColor(Color.TRANSPARENT);
	}
}
