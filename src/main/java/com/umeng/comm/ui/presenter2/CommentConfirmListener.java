package com.umeng.comm.ui.presenter2;

import android.content.DialogInterface;

/**
 * 确认删除或举报评论
 */
class CommentConfirmListener implements DialogInterface.OnClickListener {
    final CommentActionClickListener action;

    CommentConfirmListener(CommentActionClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action.isDelete) {
            new DeleteCommentDialogListener(action.presenter, action.comment).onClick(dialog, which);
        } else {
            CommentPresenter.spamComment(action.presenter, action.comment);
        }
    }
}
