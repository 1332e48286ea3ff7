/*
 * Opens the feedback screen from the menu's feedback view, the same action as the feedback list
 * item in DashBoardMenuFragment.handleItemClick.
 */
package com.galvitor.talent.application.dashboard.view;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class FeedbackClickListener implements View.OnClickListener {
	
	final DashBoardMenuFragment fragment;
	
	FeedbackClickListener(DashBoardMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onClick(View v) {
        new FeedbackAgent(fragment.getActivity()).startFeedbackActivity();
    }
}
