/*
 * Item callback that clears the exchange-rate tip the first time it runs, refreshes
 * DashBoardActivity's action bar icon, and switches the item's touch calculator to its currency
 * page.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.application.touch.view.TouchCalcFragment;
import com.galvitor.talent.common.support.AppSettings;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.galvitor.talent.common.view.adapter.ImageTextItem.ItemCallback;

class TouchCalcOpenCallback implements ItemCallback {

	final DashBoardActivity activity;
	final ImageTextItem menuItem;
	
	TouchCalcOpenCallback(DashBoardActivity activity, ImageTextItem menuItem) {
		this.activity = activity;
		this.menuItem = menuItem;
	}
	
	@Override
    public void onAction() {
        // Once the stored flag is true, later runs skip the flag write and the badge change.
        if (!AppSettings.isExchangeRateClick()) // 如果悬浮窗触发提示未显示
        {
            AppSettings.setExchangeRateClick(true);
            this.menuItem.setNewBadge(false); // 取消触发提示
        }
        // After the icon refresh, the item's slide fragment is cast to TouchCalcFragment, so it
        // must be one, or a ClassCastException is thrown.
        activity.setupActionBarIcon();
        ((TouchCalcFragment)this.menuItem.getSlideConfig()).showCurrencyPage();
    }
}
