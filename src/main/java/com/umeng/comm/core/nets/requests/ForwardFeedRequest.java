/*
 * Builds the POST body for forwarding a feed. The caller sets the forwarding feed with
 * setFeedItem, and buildParams then copies its source feed id, type, text, mentioned user ids and
 * location address into mParams; with no feed set it logs an error and adds nothing.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * UMeng Community feed forward request.
 * 
 */
public class ForwardFeedRequest extends Request<FeedItemResponse> {
	FeedItem feedItem;

	public ForwardFeedRequest(
			Listeners.FetchListener<FeedItemResponse> listener) {
		super(HttpType.POST, "v2/feed/forward", listener);
	}

	/**
	 * 需要转发的feed
	 * 
	 * @param feedItem
	 */
	public void setFeedItem(FeedItem feedItem) {
		this.feedItem = feedItem;
	}

	@Override
	protected void buildParams() {
		if (feedItem == null) {
			Log.e(TAG, "### 要转发的feed 为空");
			return;
		}
		// The id sent is the source feed's, so sourceFeed must be non-null here.
		mParams.put("feed_id", feedItem.sourceFeed.id);
		mParams.put("type", feedItem.type);
		mParams.put("content", feedItem.text);
		List<CommUser> atFriends = feedItem.atFriends;
		// related_uids is sent only when at least one user is mentioned.
		if (atFriends != null && atFriends.size() > 0) {
			List<String> ats = new ArrayList<String>(atFriends.size());
			for (CommUser user : atFriends) {
				ats.add(user.id);
			}
			mParams.put("related_uids", ats);
		}
		// 地理位置
		mParams.put("location", feedItem.locationAddr);
	}
}
