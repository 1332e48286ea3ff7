/*
 * Callbacks a feed detail screen implements to receive a loaded feed or a load failure, show or
 * hide loading, and learn of deletion.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.responses.AbsResponse;

/**
 * 获取FeedDetail界面
 *
 */
public interface FeedDetailView {
	
	public void fetchDataComplete(FeedItem feedItem);
	
	public void fetchFeedFaild();
	
	public void showLoading(boolean show);
	
	public void deleteFeedSuccess();
	public boolean handleResponse(AbsResponse<?> result);
}
