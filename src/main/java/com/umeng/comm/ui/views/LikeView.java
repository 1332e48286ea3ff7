package com.umeng.comm.ui.views;

/**
 * 点赞view
 */
public interface LikeView {

    /**
     * 更新点赞按钮的显示
     */
    public void updateLikeView(String likeCount);

    /**
     * 点赞
     * @param liked
     */
    public void like(boolean liked);
}
