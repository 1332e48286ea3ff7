package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 发表评论后的处理过程
 */
class PostCommentListener extends Listeners.SimpleFetchListener {
    final CommentPresenter presenter;
    final Comment comment;

    PostCommentListener(CommentPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onComplete(Object response) {
        handlePostResult((SimpleResponse) response);
    }

    /**
     * 成功后评论加到Feed的评论列表最前面，评论数加一，通知界面并保存到数据库
     */
    public void handlePostResult(SimpleResponse response) {
        if (response.errCode == 0) {
            comment.id = response.result;
            presenter.feed.comments.add(0, comment);
            presenter.feed.commentCount++;
            presenter.listener.postCommentSuccess(comment, comment.replyUser);
            presenter.databaseApi.getFeedDBAPI().saveFeedToDB(presenter.feed);
            presenter.databaseApi.getCommentAPI().saveCommentsToDB(presenter.feed);
        } else {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_comment_failed");
        }
    }
}
