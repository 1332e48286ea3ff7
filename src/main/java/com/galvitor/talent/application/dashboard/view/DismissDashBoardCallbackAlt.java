package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.galvitor.talent.common.view.adapter.ImageTextItem.ItemCallback;

/**
 * Same behaviour as DismissDashBoardCallback: clears the mark, then runs the wrapped callback if
 * it is present.
 */
class DismissDashBoardCallbackAlt implements ItemCallback {

	final DashBoardActivity activity;
	final ImageTextItem menuItem;
	final ItemCallback callback;
	
	DismissDashBoardCallbackAlt(DashBoardActivity activity, ImageTextItem menuItem, ItemCallback callback) {
		this.activity = activity;
		this.menuItem = menuItem;
		this.callback = callback;
	}
	
	@Override
    public void onAction() {
        this.menuItem.setNewBadge(false);
        if (this.callback != null) {
        	this.callback.onAction();
        }
    }
}
