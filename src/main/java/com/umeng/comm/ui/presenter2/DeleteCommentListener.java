/*
 * Applies the result of a comment delete request. On success it updates the feed held by
 * CommentPresenter, tells the presenter's listener and removes the comment from the local
 * database. On failure it only shows a toast.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 删除后的处理过程
 * 
 */
class DeleteCommentListener implements Listeners.CommListener {
    final Comment comment;
    final CommentPresenter presenter;

    DeleteCommentListener(CommentPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onStart() {}

    @Override
    public void onComplete(Object response) {
        handleDeleteResult((Response) response);

    }

    /**
     * 处理删除评论后的返回值
     */
    public void handleDeleteResult(Response response) {
        if (response.errCode == 0) {
            // The in-memory list and count change before the listener is told, so onCommentDeleted
            // sees a feed that already lacks the comment; for example, commentCount 3 becomes 2.
            presenter.feed.comments.remove(comment);
            presenter.feed.commentCount--;
            presenter.listener.onCommentDeleted(comment);
            presenter.databaseApi.getCommentAPI().deleteCommentsFromDB(comment.id);
        } else {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_delete_comment_failed"));
        }
    }
}
