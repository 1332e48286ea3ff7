/*
 * Posted by FragmentSwitchRunnable. When it runs, it makes that runnable's fragment current again
 * and points the sliding menu's closed and opened listeners at that fragment.
 */
package com.galvitor.talent.application.dashboard.view;

class SlidingListenerRunnable implements Runnable {

	final FragmentSwitchRunnable switchRunnable;
	
	SlidingListenerRunnable(FragmentSwitchRunnable runnable) {
		this.switchRunnable = runnable;
	}
	
	@Override
    public void run() {
        switchRunnable.activity.currentFragment = switchRunnable.fragment;
        switchRunnable.activity.getSlidingMenu().setOnClosedListener(new ClosedCallback(this));
        switchRunnable.activity.getSlidingMenu().setOnOpenedListener(new OpenedCallback(this));
    }
}
