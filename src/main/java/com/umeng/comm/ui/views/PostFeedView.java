/*
 * Callbacks a post-feed screen implements. They report blocked or started posting, location
 * results, state resets, and API responses, and they put back a previously entered feed.
 */
package com.umeng.comm.ui.views;

import android.location.Location;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.LocationItem;
import com.umeng.comm.core.nets.responses.AbsResponse;

import java.util.List;

/**
 * 发feed界面
 *
 */
public interface PostFeedView {
	/**
	 * 因为图片正在压缩而导致不能发feed，执行此方法
	 */
	public void canNotPostFeed();
	
	public void startPostFeed();
	
	public void changeLocLayoutState(Location location, List<LocationItem> locationList);
	
	public void clearState();
	
	
	/**
	 * Returns false when the response was not handled, as in the other views' handleResponse.
	 */
	public boolean handleResponse(AbsResponse<?> result);

	public void restoreFeedItem(FeedItem feedItem);
}
