package com.umeng.comm.ui.views;

/**
 * 获取评论数和点赞数量界面
 *
 */
public interface CountsView {

    /**
     * 获取评论数量
     */
    public void fetchCommentsComplete();

    /**
     * 获取点赞数量
     * @param likeCount
     */
    public void fetchLikesComplete(String likeCount);
}
