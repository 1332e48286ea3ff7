/*
 * Makes the given fragment current in DashBoardActivity and replays its closed and then opened
 * slide hooks. It then posts SlidingListenerRunnable to the menu view's queue so the listeners are
 * attached on a later pass.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.activity.slide.SlideFragment;

class FragmentSwitchRunnable implements Runnable {

	final DashBoardActivity activity;
	final SlideFragment fragment;
	
	FragmentSwitchRunnable(DashBoardActivity act, SlideFragment fragment) {
		this.activity = act;
		this.fragment = fragment;
	}
	
	@Override
    public void run() {
        activity.currentFragment = this.fragment;
        this.fragment.onSlideClosed();
        this.fragment.onSlideOpened();
        activity.getSlidingMenu().post(new SlidingListenerRunnable(this));
    }

	
}
