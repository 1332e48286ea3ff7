package com.umeng.comm.ui.presenter2;

import android.content.DialogInterface;

/**
 * 确认删除或举报评论
 */
class CommentConfirmListener implements DialogInterface.OnClickListener {
    final CommentActionClickListener outer;

    CommentConfirmListener(CommentActionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (outer.isDelete) {
            new DeleteCommentDialogListener(outer.presenter, outer.comment).onClick(dialog, which);
        } else {
            CommentPresenter.spamComment(outer.presenter, outer.comment);
        }
    }
}
