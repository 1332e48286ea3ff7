/*
 * Applies the result of a follow request from the user profile screen. On success it shows a
 * message, marks the button followed, saves the follow locally, and broadcasts both the follow and
 * a +1 follow count change. Other error codes only set the button and show a message, and the
 * caller's callback runs on every branch.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;

/**
 * 关注用户后的处理过程
 * 
 */
class FollowResultListener extends Listeners.SimpleFetchListener {
    final Listeners.OnResultListener callback;

    final UserProfilePresenter presenter;

    FollowResultListener(UserProfilePresenter presenter, Listeners.OnResultListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        handleFollowResult((Response) response);
    }

    /**
     * 处理关注用户的返回结果
     */
    public void handleFollowResult(Response response) {
        // USER_ALREADY_FOLLOWED shows the button as followed, with its own message and no local
        // save or broadcast.
        if (response.errCode == 0) {
            ToastMsg.showShortMsgByResName(presenter.activity,
                    "umeng_comm_follow_user_success");
            presenter.view.setToggleButtonStatus(true);
            // 将关注信息存入本地DB
            DatabaseAPI.getInstance().getFollowDBAPI().follow(
                    presenter.user);
            ListenerRegistry.broadcastUserFollow(presenter.activity,
                    presenter.user);
            // The +1 here matches the -1 that UnfollowResultListener sends, so receivers can keep
            // a running follow total.
            ListenerRegistry.broadcastFollowCountChange(
                    presenter.activity, 1);
        } else if (response.errCode == CommunitySDK.USER_ALREADY_FOLLOWED) {
            // 该用户已经被关注
            presenter.view.setToggleButtonStatus(true);
            ToastMsg.showShortMsgByResName(presenter.activity,
                    "umeng_comm_user_has_focused");
        } else {
            ToastMsg.showShortMsgByResName(presenter.activity,
                    "umeng_comm_follow_user_failed");
            // On failure the button is set back to not followed.
            presenter.view.setToggleButtonStatus(false);
        }
        // The callback always gets 0, so it signals completion rather than the outcome; the
        // outcome shows only through the button and the toast.
        callback.onResult(0);
    }
}
