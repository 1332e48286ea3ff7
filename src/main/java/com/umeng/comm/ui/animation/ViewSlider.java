package com.umeng.comm.ui.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

/**
 * 提供view滑入或者滑出的动画，没有支持左右滑动.
 *
 */
public class ViewSlider {
	
	protected Animation animation = null;
	protected int viewHeight = 0;
	protected View view;

	private int originalTopMargin = 0;

	private boolean visible = true;
	
	/**
	 * The view must use MarginLayoutParams, since the animation rewrites topMargin every frame.
	 */
	private void prepareView(View view, boolean isShow) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
			throw new RuntimeException("LayoutParams must be MarginLayoutParams");
		}
		this.view = view;
		// Measured once only: the first call records the starting top margin and the view height,
		// and later calls reuse them. If the view is not laid out yet, getHeight() is 0 and
		// measuring repeats on the next call.
		if(viewHeight == 0) {
			originalTopMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
			viewHeight = this.view.getHeight();
			Log.d("", "################# view height = " + this.view.getHeight());
		}
		createAnimation(isShow);
	}

	protected void createAnimation(boolean isShow) {
		animation = new SlideAnimation(this, isShow);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(300);
	}
	
	protected void applyMargin(float interpolatedTime, ViewGroup.MarginLayoutParams marginLayoutParams, boolean isShow) {
		if(isShow) {
			// Showing mirrors hiding: the top edge comes back down by the full view height to the
			// recorded top margin; with margin 0 and height 100, half-way gives -50.
			marginLayoutParams.topMargin = originalTopMargin - (int)(viewHeight * (1 - interpolatedTime));
		} else {
			// Hiding moves the top edge up by the full view height; with margin 0 and height 100,
			// half-way gives -50.
			marginLayoutParams.topMargin = originalTopMargin - (int)(viewHeight * interpolatedTime);
		}
	}
	

	/**
	 * Only runs while the view is visible, so repeated calls do not restart the animation.
	 */
	public void hide(View view) {
		if (visible) {
			visible = false;
			prepareView(view, false);
			this.view.startAnimation(animation);
		}
	}

	public void show(View view) {
		if (!visible) {
			visible = true;
			prepareView(view, true);
			this.view.startAnimation(animation);
		}
	}

	
	/**
	 * A non-zero height set here stops prepareView from measuring the view or recording its top
	 * margin.
	 */
	public void setViewHeight(int height) {
		this.viewHeight = height;
	}
}
