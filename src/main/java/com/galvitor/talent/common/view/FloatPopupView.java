package com.galvitor.talent.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A floating panel built from one layout, shown at a screen position over an anchor view. A tap
 * outside it or Back closes it.
 */
public class FloatPopupView {

	private final PopupWindow popupWindow;

	public FloatPopupView(Context context, int layoutRes) {
		View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}

	public View getContentView() {
		return popupWindow.getContentView();
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	/**
	 * x and y are screen coordinates of the panel's top left corner.
	 */
	public void showAt(View anchor, int x, int y) {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
