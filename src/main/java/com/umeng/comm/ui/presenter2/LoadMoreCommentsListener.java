/*
 * Handles the reply to a comment-page request: on success it advances the paging url and hands the
 * comments to the view and the database, otherwise it shows a fixed failure toast.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 加载更多评论
 * 
 */
class LoadMoreCommentsListener extends Listeners.SimpleFetchListener {
    final FeedDetailPresenter owner;
    LoadMoreCommentsListener(FeedDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleMoreComments((CommentResponse)response);
    }
    public void handleMoreComments(CommentResponse commentsResponse) {
        if (commentsResponse.errCode == 0) {
            // The url is replaced every time, so an empty next url makes the following
            // loadMoreComments end at once.
            owner.commentPageUrl = commentsResponse.nextPageUrl;
            // These comments go to the view directly and are not merged into feed.comments here.
            owner.commentView.loadMoreComment(commentsResponse.result);
            owner.saveCommentsToDb(commentsResponse.result);
        } else {
            ToastMsg.showShortMsg(owner.context, "请求失败");
        }
        // Runs after both branches, so the loading indicator always ends.
        owner.commentView.onRefreshEnd();
    }

}
