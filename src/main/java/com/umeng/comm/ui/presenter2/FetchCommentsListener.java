/*
 * Merges the first network page of a feed's comments into the feed held by the owner, records
 * where the next page starts, sorts and redraws, then saves the new comments.
 */
package com.umeng.comm.ui.presenter2;

import android.text.TextUtils;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

import java.util.List;

/**
 * 获取评论列表的Listener
 * 
 */
class FetchCommentsListener extends Listeners.SimpleFetchListener {

    final FeedDetailPresenter owner;

    FetchCommentsListener(FeedDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleCommentsResponse((CommentResponse)response);
    }
    
    public void handleCommentsResponse(CommentResponse commentsResponse) {
        // The refresh indicator ends before the result is checked, so a failed reply also ends it;
        // nothing else happens on a non-zero errCode.
        owner.commentView.onRefreshEnd();
        if (commentsResponse.errCode == 0) {
            // Only the first successful reply, while no page url is known, sets the paging start;
            // later refreshes leave the paging position that loadMoreComments reached.
            if (TextUtils.isEmpty(owner.commentPageUrl) && owner.firstPageFlag.get()) {
                owner.commentPageUrl = commentsResponse.nextPageUrl;
                owner.firstPageFlag.set(false);
            }
            List<Comment> comments = commentsResponse.result;
            // Removes, by equals, comments the feed already holds, for example ones loaded from
            // the database, so the merge adds none twice.
            comments.removeAll(owner.feed.comments);
            owner.feed.comments.addAll(comments);
            // A nonzero commentCount is kept; only zero is replaced with the merged list size.
            if (owner.feed.commentCount == 0) {
                owner.feed.commentCount = owner.feed.comments.size();
            }

            // 对评论排序
            owner.sortComments();
            owner.commentView.updateCommentView();
            // result is the list deduplicated above, so it holds only the comments new to the feed.
            owner.saveCommentsToDb(commentsResponse.result);
        }
    }

}
