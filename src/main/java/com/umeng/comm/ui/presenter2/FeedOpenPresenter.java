/*
 * Opens things from a feed: its detail screen, the feed it reposts, a user's profile after a login
 * check, and an image preview dialog created when attached.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Context;
import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.activities.FeedDetailActivity;
import com.umeng.comm.ui.dialogs.ImagePreviewDialog;

import java.util.List;

/**
 * 该类主要管理对微博的打开、查看图片等操作，
 * 
 */
public class FeedOpenPresenter extends FeedListPresenter {
	FeedItem feed;
	ImagePreviewDialog imageDialog;

	@Override
	public void attach(Context context) {
		super.attach(context);
		// The dialog exists only after attach, so showImages needs attach to have run first.
		imageDialog = new ImagePreviewDialog(context);
	}
	
	private void startFeedDetail(FeedItem feed) {
		Intent intent = new Intent(context, FeedDetailActivity.class);
		// The feed's extraData is emptied in place, on the caller's object, before it is packed as
		// the "feed" extra.
		feed.extraData.clear();
		intent.putExtra("feed", feed);
		context.startActivity(intent);
	}
	
	public void openFeed() {
		// Opens whichever feed was last set by setFeed or openSourceFeed.
		startFeedDetail(feed);
	}
	
	public void openSourceFeed(FeedItem feed) {
	    this.feed = feed;
	    // A source feed whose status is 2 or more gets the umeng_comm_feed_deleted toast instead
	    // of being opened.
	    if (this.feed.sourceFeed != null && this.feed.sourceFeed.status >= 2) {
            ToastMsg.showShortMsg(context, ResFinder.getString("umeng_comm_feed_deleted"));
        } else {
            startFeedDetail(getSourceFeed());
        }
	}

    /**
     * 获取转发feed
     */
    private FeedItem getSourceFeed() {
        // With no source feed, the feed itself is returned; otherwise the source feed, trimmed of
        // a leading "@name:" prefix.
        FeedItem sourceFeed = null;
        if(feed.sourceFeed != null) {
            sourceFeed = feed.sourceFeed;
            String text = sourceFeed.text;
            // The first colon anywhere in the text; the prefix is cut only when the text also
            // starts with "@".
            int flagIndex = text.indexOf(":");
            // 去掉文本开头的“@用户名:”前缀
            if (text.startsWith("@") && flagIndex >= 0) {
                // A clone is edited so the feed held by sourceFeed keeps its full text; for
                // "@name:hello", flagIndex is 5 and the copy gets "hello".
                sourceFeed = sourceFeed.clone();
                sourceFeed.text = text.substring(flagIndex + 1, text.length());
            }
        }else {
            sourceFeed = feed;
        }
        return sourceFeed;
    }

    @Override
	public void loadCache() {
	}

	@Override
	public void fetchData() {
	}

    public void setFeed(FeedItem feed) {
        this.feed = feed;
    }
	
	 protected FeedItem findFeedById(String feedId) {
	        FeedItem result = null;
	        // Returns the held feed when the id matches, otherwise a new empty FeedItem, so the
	        // result is never null.
	        if (feed.id.equals(feedId)) {
	            result = feed;
	        } else {
                result = new FeedItem();
            }
	        return result;
	    }

	 /**
	  * 打开用户详情页面，登录状态下，传入null参数表示打开当前用户。
	  */
	 public void openUserInfo(CommUser user, String typeClass) {
	     // The login check reports to OpenUserInfoListener, which opens the profile; a null user
	     // opens the logged-in user.
	     CommonUtils.checkLoginAndFireCallback(context,
	             new OpenUserInfoListener(this, user, typeClass));
	 }
    
     public void showImages(List<ImageItem> imageItems, int position) {
            // position is passed with the list to setImages before the dialog is shown.
            imageDialog.setImages(imageItems, position);
            imageDialog.show();
    }
}
