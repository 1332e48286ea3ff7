/*
 * Item callback that refreshes DashBoardActivity's action bar icon each time it runs. While the
 * stored BMI click flag is unset, it first sets that flag and removes the item's new badge.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.support.AppSettings;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.galvitor.talent.common.view.adapter.ImageTextItem.ItemCallback;

class DashBoardTipCallback implements ItemCallback {

	final DashBoardActivity activity;
	final ImageTextItem menuItem;
	
	DashBoardTipCallback(DashBoardActivity aty, ImageTextItem menuItem) {
		this.activity = aty;
		this.menuItem = menuItem;
	}
	
	@Override
    public void onAction() {
        // Once the flag is true, later runs skip the settings write and the badge change.
        if (!AppSettings.isBmiClick()) // 如果按钮提示未显示
        {
            AppSettings.setBmiClick(true);
            this.menuItem.setNewBadge(false); // 取消提示消息
        }
        activity.setupActionBarIcon();
    }
}
