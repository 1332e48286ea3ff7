/*
 * One-shot listener for the sliding menu's all-opened event. It puts the chosen fragment into
 * DashBoardActivity's content frame, records the fragment and its tag as current, and hooks the
 * menu's close and open events to it.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.puntek.calculator.R;

class FragmentSwitchListener implements SlidingMenu.OnAllOpenedListener {

	final DashBoardActivity activity;
	final String tag;
	final SlideFragment fragment;
	
	FragmentSwitchListener(DashBoardActivity activity, String tag, SlideFragment fragment) {
		this.activity = activity;
		this.tag = tag;
		this.fragment = fragment;
	}
	
	@Override
    public void onAllOpened() {
        activity.currentTitle = this.tag;
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, this.fragment).commit();
        if (this.fragment.getSlideConfig() != null) {
        	
        }
        activity.currentFragment = this.fragment;
        activity.getSlidingMenu().setOnClosedListener(new SwitchClosedCallback(this));
        activity.getSlidingMenu().setOnOpenedListener(new SwitchOpenedCallback(this));
        // The listener removes itself, so the swap happens once per request and not on every later
        // full open.
        activity.getSlidingMenu().setOnAllOpenedListener(null);
    }

}
