package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.presenter.BasePresenter;
import com.umeng.comm.ui.views.LikeView;

/**
 * Feed的点赞和取消点赞
 */
public class LikePresenter extends BasePresenter {

    LikeView view;

    FeedItem feed;

    public LikePresenter(LikeView view) {
        this.view = view;
    }

    public void setFeed(FeedItem feed) {
        this.feed = feed;
    }

    /**
     * 当前登录用户点赞
     *
     * @param userName 点赞用户的名字
     */
    public void addLike(String userName) {
        communitySdk.likeFeed(feed.id, new LikeListener(this));
    }

    /**
     * 取消点赞
     *
     * @param id 要取消的赞的id
     */
    public void cancelLike(String id) {
        communitySdk.unlikeFeed(feed.id, id, new UnlikeListener(this, id));
    }

    /**
     * 点赞状态变化后更新界面并保存Feed的赞
     */
    void onLikeChanged(boolean liked) {
        view.like(liked);
        view.updateLikeView(String.valueOf(feed.likes.size()));
        databaseApi.getFeedDBAPI().saveFeedToDB(feed);
        databaseApi.getLikeDBAPI().saveLikesToDB(feed);
    }
}
