/*
 * Merges likes read from the database into the owner's feed, dropping ones already present, and
 * redraws the like view.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.listeners.Listeners;

import java.util.List;

/**
 * 获取赞数据
 * 
 */
class LoadLikesFromDbListener extends Listeners.SimpleFetchListener {

    final FeedDetailPresenter owner;

    LoadLikesFromDbListener(FeedDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleLikesFromDb((List<Like>)response);
    }
    
    public void handleLikesFromDb(List<Like> likes) {
        likes.removeAll(owner.feed.likes);
        owner.feed.likes.addAll(likes);
        // An empty page url is passed, since the database result brings no next-page url.
        owner.likeView.updateLikeView("");

    }
}
