/*
 * Moves a NegativeMarginSlider's view on each frame: it reads the view's margin params and lets
 * the slider set the top margin for the current time and direction. It then sets the params back,
 * which triggers a new layout.
 */
package com.umeng.comm.ui.animation;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 滑动动画
 *
 */
class NegativeMarginAnimation extends Animation {
	
	final NegativeMarginSlider slider;
	final boolean isShow;

	NegativeMarginAnimation(NegativeMarginSlider slider, boolean isShow) {
		this.slider = slider;
		this.isShow = isShow;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		if (interpolatedTime < 0) {
			return;
		}
		// The cast holds because ViewSlider.prepareView throws unless the params are
		// MarginLayoutParams.
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) slider.view.getLayoutParams();
		slider.applyMargin(interpolatedTime,marginLayoutParams, isShow);
		slider.view.setLayoutParams(marginLayoutParams);
	}
}
