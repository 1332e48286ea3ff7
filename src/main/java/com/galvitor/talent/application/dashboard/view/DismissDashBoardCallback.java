/*
 * Item callback wrapper that clears the item's new badge and then runs an optional inner callback,
 * so badge clearing can be added in front of any existing callback.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.galvitor.talent.common.view.adapter.ImageTextItem.ItemCallback;

class DismissDashBoardCallback implements ItemCallback {

	final DashBoardActivity activity;
	final ImageTextItem menuItem;
	final ItemCallback callback;
	
	DismissDashBoardCallback(DashBoardActivity activity, ImageTextItem menuItem, ItemCallback callback) {
		this.activity = activity;
		this.menuItem = menuItem;
		this.callback = callback;
	}
	
	@Override
    public void onAction() {
        this.menuItem.setNewBadge(false);
        // A null inner callback is allowed, and then only the badge is cleared.
        if (this.callback != null) {
        	this.callback.onAction();
        }
    }
}
