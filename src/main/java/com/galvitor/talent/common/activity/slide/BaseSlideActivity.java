package com.galvitor.talent.common.activity.slide;

import android.os.Bundle;

import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Base for action-bar activities that hold a SlidingMenu below the action bar: the layout given to
 * setContentView becomes the menu's content, and setBehindContentView fills the view behind it.
 */
public class BaseSlideActivity extends BaseActionBarActivity {

	private SlidingMenu slidingMenu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutResId) {
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResId, slidingMenu, false));
		super.setContentView(slidingMenu);
	}

	public void setBehindContentView(int layoutResId) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutResId, slidingMenu, false));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
}
