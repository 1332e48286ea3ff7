/*
 * Click handler for the delete or report button in a comment dialog. It closes the dialog, picks
 * the confirmation text from isDelete, and asks CommentPresenter to confirm the action through a
 * CommentConfirmListener built from this listener.
 */
package com.umeng.comm.ui.presenter2;

import android.app.Dialog;
import android.view.View;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.utils.ResFinder;

/**
 * 给Dialog增加删除和举报按钮的监听
 * 
 */
class CommentActionClickListener implements View.OnClickListener {
    final Dialog dialog;
    final boolean isDelete;
    final Comment comment;

    final CommentPresenter presenter;

    CommentActionClickListener(CommentPresenter presenter, Dialog dialog, boolean isDel,
            Comment comment) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.isDelete = isDel;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first removes the action dialog before the confirmation appears.
        dialog.dismiss();
        String msg = isDelete ? ResFinder.getString("umeng_comm_delete_comment")
                : ResFinder.getString("umeng_comm_confirm_spam");
        CommentPresenter.confirmCommentAction(this.presenter, comment, msg, new CommentConfirmListener(this));
    }
}
