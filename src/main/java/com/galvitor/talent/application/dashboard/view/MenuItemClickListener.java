/*
 * Adapter-level click listener that routes a tapped menu item to
 * DashBoardMenuFragment.handleItemClick, the same handler the fragment's own onItemClick uses.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.application.dashboard.view.adapter.DashBoardMenuAdapter;
import com.galvitor.talent.common.view.adapter.ImageTextItem;

class MenuItemClickListener implements DashBoardMenuAdapter.OnMenuItemClickListener {

	final DashBoardMenuFragment fragment;
	
	MenuItemClickListener(DashBoardMenuFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onItemClick(ImageTextItem item) {
        fragment.handleItemClick(item);
    }

}
