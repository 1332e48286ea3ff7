package com.galvitor.talent.application.touch.view;

/**
 * Once the pager is laid out, opens the page asked for while the fragment had no view, then
 * forgets the request so it is not replayed on the next rebuild.
 */
class ViewPagerInitRunnable implements Runnable {

	final TouchCalcFragment fragment;

	ViewPagerInitRunnable(TouchCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.viewPager.setCurrentItem(fragment.pendingPage, false);
		fragment.pendingPage = TouchCalcFragment.PAGE_NORMAL;
	}
}
