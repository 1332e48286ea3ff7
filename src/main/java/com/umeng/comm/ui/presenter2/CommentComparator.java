package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Comment;

import java.util.Comparator;

/**
 * 根据评论时间排序，新的评论在前；没有时间的评论在后
 */
class CommentComparator implements Comparator<Comment> {
    CommentComparator(FeedDetailPresenter owner) {
    }

    @Override
    public int compare(Comment lhs, Comment rhs) {
        if (lhs.createTime == null || rhs.createTime == null) {
            return (lhs.createTime == null ? 1 : 0) - (rhs.createTime == null ? 1 : 0);
        }
        return rhs.createTime.compareTo(lhs.createTime);
    }
}
