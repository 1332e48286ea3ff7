package com.galvitor.talent.application.dashboard.view;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Forwards the menu's closed event to the fragment that the switch listener put in place.
 */
class SwitchClosedCallback implements SlidingMenu.OnClosedListener {
	final FragmentSwitchListener listener;

	SwitchClosedCallback(FragmentSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClosed() {
		this.listener.fragment.onSlideClosed();
	}
}
