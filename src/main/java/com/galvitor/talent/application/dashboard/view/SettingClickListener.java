/*
 * Marks the settings tip as seen and then opens SettingActivity from the menu fragment's activity.
 */
package com.galvitor.talent.application.dashboard.view;

import android.content.Intent;
import android.view.View;

import com.galvitor.talent.application.setting.view.SettingActivity;
import com.galvitor.talent.common.support.AppSettings;

class SettingClickListener implements View.OnClickListener {
	
	final DashBoardMenuFragment fragment;
	
	SettingClickListener(DashBoardMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onClick(View v) {
        // The flag is written only while it is unset, so later clicks just open the settings
        // screen.
        if (!AppSettings.isSettingClick()) // 如果设置项的提示信息未显示
        {
            AppSettings.setSettingClick(true); // 取消提示
        }
        Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
        fragment.startActivity(intent);
    }
}
