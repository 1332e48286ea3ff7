/*
 * Sets the profile's follow button from a follow lookup: a non-empty list of users means the
 * profiled user is followed, and an empty one means not. The activity is checked first, so a reply
 * that arrives after the screen has closed does not touch the view.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.List;

/**
 * 获取用户关注状态后的处理过程
 * 
 */
class FollowStateListener extends Listeners.SimpleFetchListener {

    final UserProfilePresenter presenter;

    FollowStateListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        updateFollowButton((List<CommUser>) response);
    }

    /**
     * 更新关注按钮状态
     * 
     * @param allFollowed 所有的关注好友
     */
    public void updateFollowButton(List<CommUser> allFollowed) {
        boolean isActivityAlive = CommonUtils.isActivityAlive(presenter.activity);
        if (isActivityAlive) {
            if (!CommonUtils.isListEmpty(allFollowed)) {
                presenter.view.setToggleButtonStatus(true);
            } else {
                presenter.view.setToggleButtonStatus(false);
            }
        }
    }
}
