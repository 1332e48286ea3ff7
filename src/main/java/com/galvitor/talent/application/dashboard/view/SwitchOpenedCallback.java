package com.galvitor.talent.application.dashboard.view;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Forwards the menu's opened event to the fragment that the switch listener put in place.
 */
class SwitchOpenedCallback implements SlidingMenu.OnOpenedListener {
	final FragmentSwitchListener listener;

	SwitchOpenedCallback(FragmentSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onOpened() {
		this.listener.fragment.onSlideOpened();
	}
}
