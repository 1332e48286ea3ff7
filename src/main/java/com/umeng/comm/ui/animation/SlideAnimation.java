package com.umeng.comm.ui.animation;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 滑动动画
 *
 */
class SlideAnimation extends Animation {
	
	final ViewSlider slider;
	final boolean isShow;

	SlideAnimation(ViewSlider slider, boolean isShow) {
		this.slider = slider;
		this.isShow = isShow;
	}

	/**
	 * The layout params are set again on each frame so the new margin triggers a layout pass.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		// Frames before the start time have a negative interpolatedTime and are ignored.
		if (interpolatedTime < 0) {
			return;
		}
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) slider.view.getLayoutParams();
		slider.applyMargin(interpolatedTime,marginLayoutParams, isShow);
		slider.view.setLayoutParams(marginLayoutParams);
	}
	
}
