/*
 * Receives a user's feed count and shows it only while the presenter still holds 0, so a nonzero
 * count already set from the profile reply is never overwritten.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;

/**
 * 获取用户Feed数目后的处理过程
 * 
 */
class FeedCountListener extends Listeners.SimpleFetchListener {
    final UserProfilePresenter presenter;

    FeedCountListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        updateFeedCount((Integer) response);
    }

    /**
     * 更新用户的Feed数目
     */
    public void updateFeedCount(Integer count) {
        // For example, feedCount 0 with count 4 updates the text to 4; feedCount 4, or count 0,
        // changes nothing.
        if (presenter.feedCount == 0 && count > 0) {
            presenter.feedCount = count;
            presenter.view.updateFeedTextView(presenter.feedCount);
        }
    }
}
