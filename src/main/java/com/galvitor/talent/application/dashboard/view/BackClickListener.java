/*
 * Handles the back button of the calculator menu. Inside DashBoardActivity it closes the menu by
 * asking the activity to show its current fragment. In any other host it finishes the activity
 * with a slide-out animation.
 */
package com.galvitor.talent.application.dashboard.view;

import android.app.Activity;
import android.view.View;

import com.puntek.calculator.R;

class BackClickListener implements View.OnClickListener {

	final DashBoardMenuFragment fragment;
	
	BackClickListener(DashBoardMenuFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onClick(View v) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the click is ignored.
        if (activity != null)
        {
            if (activity instanceof DashBoardActivity) // 如果当前是大平板的活动界面，则关闭计算器菜单
            {
                ((DashBoardActivity) activity).showCurrentFragment();
            }
            else // 如果当前是计算器的活动界面，则直接结束当前活动
            {
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_from_left);
            }
        }
    }
}
