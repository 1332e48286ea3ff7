package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.application.touch.view.TouchCalcFragment;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.galvitor.talent.common.view.adapter.ImageTextItem.ItemCallback;

/**
 * Shows the unit conversion page of the touch calculator held by the item. The item's slide
 * fragment must be a TouchCalcFragment.
 */
class TouchCalcCallback implements ItemCallback {

	final DashBoardActivity activity;
	final ImageTextItem menuItem;
	
	TouchCalcCallback(DashBoardActivity activity, ImageTextItem menuItem) {
		this.activity = activity;
		this.menuItem = menuItem;
	}
	
	@Override
    public void onAction() {
        ((TouchCalcFragment)this.menuItem.getSlideConfig()).showUnitPage();
    }
}
