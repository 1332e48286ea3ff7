package com.umeng.comm.ui.presenter2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.presenter.BasePresenter;
import com.umeng.comm.ui.views.CommentView;

/**
 * Feed的评论：发表和回复评论，删除和举报评论
 */
public class CommentPresenter extends BasePresenter {

    /**
     * 评论界面，收到评论成功和删除的通知
     */
    CommentView listener;

    FeedItem feed;

    public CommentPresenter(CommentView view, FeedItem feed) {
        this.listener = view;
        this.feed = feed;
    }

    public void setFeed(FeedItem feed) {
        this.feed = feed;
    }

    /**
     * 发表评论；replyUser为回复的用户，可为null；imagePath为评论的图片，可为null
     */
    public void replyComment(String content, CommUser replyUser, String imagePath) {
        Comment comment = new Comment();
        comment.feedId = feed.id;
        comment.text = content;
        comment.replyUser = replyUser;
        comment.imageUrl = imagePath;
        communitySdk.postComment(comment, new PostCommentListener(this, comment));
    }

    /**
     * 显示评论的操作：自己的评论和自己Feed下的评论可删除，其他评论可举报
     */
    public void showCommentActions(Comment comment) {
        boolean isDelete = CommonUtils.isMyself(comment.creator) || CommonUtils.isMyself(feed.creator);
        Dialog dialog = new Dialog(context);
        Button button = new Button(context);
        button.setText(ResFinder.getString(isDelete ? "umeng_comm_delete" : "umeng_comm_spam"));
        button.setOnClickListener(new CommentActionClickListener(this, dialog, isDelete, comment));
        dialog.setContentView(button);
        dialog.show();
    }

    /**
     * 确认删除或举报评论
     */
    static void confirmCommentAction(CommentPresenter presenter, Comment comment, String msg,
            CommentConfirmListener listener) {
        new AlertDialog.Builder(presenter.context).setMessage(msg)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    static void deleteComment(CommentPresenter presenter, Comment comment) {
        presenter.communitySdk.deleteComment(comment.id, new DeleteCommentListener(presenter, comment));
    }

    static void spamComment(CommentPresenter presenter, Comment comment) {
        presenter.communitySdk.spammerComment(comment.id, new SpamReportListener(presenter));
    }
}
