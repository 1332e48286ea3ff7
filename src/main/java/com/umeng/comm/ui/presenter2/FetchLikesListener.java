/*
 * Merges a network page of likes into the owner's feed without duplicates, updates the like view
 * with the next page url, and saves the likes.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LikesResponse;

import java.util.List;

/**
 * 获取点赞列表的Listener
 */
class FetchLikesListener extends Listeners.SimpleFetchListener {
    
    final FeedDetailPresenter owner;

    FetchLikesListener(FeedDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleLikesResponse((LikesResponse)response);
    }
    
    public void handleLikesResponse(LikesResponse likeResponse) {
        if (likeResponse.errCode == 0) {
            List<Like> likes = likeResponse.result;
            // Dedupes by equals against likes already on the feed; saveLikesToDb then gets this
            // trimmed list and writes only if any are new.
            likes.removeAll(owner.feed.likes);
            owner.feed.likes.addAll(likes);
            owner.likeView.updateLikeView(likeResponse.nextPageUrl);
            // The comment view's refresh ends here too, but only on success; a non-zero errCode
            // changes nothing.
            owner.commentView.onRefreshEnd();
            owner.saveLikesToDb(likes);
        }
    }
}
