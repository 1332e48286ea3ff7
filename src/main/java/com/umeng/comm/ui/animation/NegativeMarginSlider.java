/*
 * Slides a view in or out over 500 ms with accelerate-decelerate easing by driving a negative top
 * margin. Unlike ViewSlider, it ignores the original top margin, ending at 0 when shown and at
 * minus the view height when hidden.
 */
package com.umeng.comm.ui.animation;

import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 通过设置负的topMargin
 * 使视图滑入或滑出
 *
 */
public class NegativeMarginSlider extends ViewSlider {
	
	
	@Override
	protected void createAnimation(boolean isShow) {
		animation = new NegativeMarginAnimation(this, isShow);
		animation.setDuration(500);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
	}
	@Override
	protected void applyMargin(float interpolatedTime, ViewGroup.MarginLayoutParams marginLayoutParams, boolean isShow) {
		if(isShow) {
			// With height 100 at time 0.25 while showing, the margin is -(int)(100 × 0.75) = -75.
			marginLayoutParams.topMargin = -(int)(viewHeight * (1 -interpolatedTime));
		} else {
			marginLayoutParams.topMargin = -(int)(viewHeight * interpolatedTime);
		}
	}
	

}
