/*
 * Merges comments read from the database into the owner's feed, fills in a zero comment count,
 * sorts and redraws.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;

import java.util.List;

/**
 * 获取评论信息
 * 
 */
class LoadCommentsFromDbListener extends Listeners.SimpleFetchListener {
    
    final FeedDetailPresenter owner;

    LoadCommentsFromDbListener(FeedDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleCommentsFromDb((List<Comment>)response);
    }

    public void handleCommentsFromDb(List<Comment> comments) {
        // Drops comments that are already present, so a network reply that came first is not
        // repeated.
        comments.removeAll(owner.feed.comments);
        owner.feed.comments.addAll(comments);

        // Fills a count of zero only: a feed with 0 that gains 3 cached comments gets 3, while one
        // with 10 stays at 10.
        if (owner.feed.commentCount == 0) {
            owner.feed.commentCount = owner.feed.comments.size();
        }
        owner.sortComments();
        owner.commentView.updateCommentView();
    }
}
