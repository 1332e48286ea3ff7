/*
 * Passes the sliding menu's opened event to the fragment of the FragmentSwitchRunnable that the
 * given SlidingListenerRunnable wraps.
 */
package com.galvitor.talent.application.dashboard.view;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class OpenedCallback implements SlidingMenu.OnOpenedListener {

	final SlidingListenerRunnable runnable;
	
	OpenedCallback(SlidingListenerRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public void onOpened() {
        this.runnable.switchRunnable.fragment.onSlideOpened();
    }
	
}
