/*
 * Dialog button handler that asks CommentPresenter to delete the stored comment. It ignores which
 * button was pressed, so any button it is attached to triggers the delete.
 */
package com.umeng.comm.ui.presenter2;

import android.content.DialogInterface;

import com.umeng.comm.core.beans.Comment;

/**
 * 删除评论时弹出的Dialog监听
 * 
 */
class DeleteCommentDialogListener implements DialogInterface.OnClickListener {
    final Comment comment;
    final CommentPresenter presenter;

    DeleteCommentDialogListener(CommentPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommentPresenter.deleteComment(this.presenter,comment);
    }
}
