/*
 * Item callback that makes DashBoardActivity rebuild its action bar icon once the item has been
 * handled.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.view.adapter.ImageTextItem.ItemCallback;

// 条目回调：刷新标题栏图标
class DashBoardRefreshCallback implements ItemCallback {
    final DashBoardActivity activity;
    
    DashBoardRefreshCallback(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.setupActionBarIcon();
    }
    
}
