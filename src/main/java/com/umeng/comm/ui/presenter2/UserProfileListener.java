/*
 * Fills the user profile screen from a profile reply. When the view's handlerResponse returns
 * false, the follow button is set from hasFollowed. If the returned user also has an id, the feed,
 * follow and fan counts are stored on the presenter and shown along with the user info.
 */
package com.umeng.comm.ui.presenter2;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.ProfileResponse;
import com.umeng.comm.core.utils.Log;

/**
 * 获取用户信息后的处理过程
 * 
 */
class UserProfileListener implements Listeners.FetchListener {
    final UserProfilePresenter presenter;

    UserProfileListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object response) {
        handleProfile((ProfileResponse) response);
    }

    /**
     * 处理用户Profile返回结果
     * 
     */
    public void handleProfile(ProfileResponse response) {
        if (!presenter.view.handlerResponse(response)) {
            // The follow button is set before the id check, so even a reply without a user id
            // updates it.
            presenter.view.setToggleButtonStatus(response.hasFollowed);
            CommUser user = response.result;
            Log.d("", "### 用户信息 : " + response.toString());
            if (!TextUtils.isEmpty(user.id)) {
                // Storing feedCount here means FeedCountListener will later ignore its own count,
                // unless this value was 0.
                presenter.feedCount = response.mFeedsCount;
                presenter.followCount = response.mFollowedUserCount;
                presenter.fansCount = response.mFansCount;
                // 设置基本信息
                presenter.view.setupUserInfo(user);
                presenter.view.updateFansTextView(presenter.fansCount);
                presenter.view.updateFeedTextView(presenter.feedCount);
                presenter.view.updateFollowTextView(presenter.followCount);
            }
        }
    }
}
