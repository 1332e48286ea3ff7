package com.galvitor.talent.application.dashboard.view;

import android.view.View;
import android.widget.AbsListView;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.common.support.AppSettings;

/**
 * Once the menu list scrolls, the keyboard goes down and the "more calculators" tip is hidden for
 * good.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

	final DashBoardMenuFragment fragment;

	ListScrollListener(DashBoardMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			CalcTalentApp.hideSoftInput(fragment.searchEdit);
			if (fragment.moreTip.getVisibility() == View.VISIBLE) {
				fragment.moreTip.setVisibility(View.GONE);
				AppSettings.markShowMoreCalcTipShown();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
