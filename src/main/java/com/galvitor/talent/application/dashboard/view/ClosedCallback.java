/*
 * Passes the sliding menu's closed event to the fragment of the FragmentSwitchRunnable that the
 * given SlidingListenerRunnable wraps.
 */
package com.galvitor.talent.application.dashboard.view;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class ClosedCallback implements SlidingMenu.OnClosedListener {

	final SlidingListenerRunnable runnable;
	
	ClosedCallback(SlidingListenerRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public void onClosed() {
        this.runnable.switchRunnable.fragment.onSlideClosed();
    }
	
}
