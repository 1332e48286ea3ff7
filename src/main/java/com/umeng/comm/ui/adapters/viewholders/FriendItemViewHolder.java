/*
 * Holds a friend row's avatar, name and detail text, looking each view up by resource name through
 * ResFinder in the row layout named by getItemLayout.
 */
package com.umeng.comm.ui.adapters.viewholders;

import android.widget.TextView;

import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.widgets.RoundImageView;

public class FriendItemViewHolder extends ViewHolder {

	public RoundImageView mImageView;
	
	public TextView mTextView;
	
	public TextView mDetailTextView;

	@Override
	protected void initWidgets() {
		// Ids are resolved by name at run time, so renaming a layout id needs the same change
		// here.
		int pictureId = ResFinder.getId("umeng_comm_friend_picture");
		int nameId = ResFinder.getId("umeng_comm_friend_name");
		int detailId = ResFinder.getId("umeng_comm_other_info");
		mImageView = (RoundImageView) findViewById(pictureId);
		mTextView = (TextView) findViewById(nameId);
		mDetailTextView = (TextView) findViewById(detailId);
	}

	@Override
	protected int getItemLayout() {
		return ResFinder.getLayout("umeng_comm_at_friend_lv_item");
	}
}
