/*
 * Applies the result of an unfollow request from the user profile screen. On success it shows a
 * message, marks the button not followed, removes the follow locally, broadcasts the unfollow and
 * a -1 follow count change, and deletes that user's locally stored feeds. Other codes only set the
 * button and show a message, and the callback gets 0 on every branch.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;

/**
 * 取消关注用户后的处理过程
 * 
 */
class UnfollowResultListener extends Listeners.SimpleFetchListener {
    final Listeners.OnResultListener callback;

    final UserProfilePresenter presenter;

    UnfollowResultListener(UserProfilePresenter presenter, Listeners.OnResultListener callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onComplete(Object response) {
        handleUnfollowResult((Response) response);
    }

    /**
     * 处理取消关注的返回
     */
    public void handleUnfollowResult(Response response) {
        // USER_NOT_FOLLOWED means the user was already unfollowed: the button is shown as not
        // followed, and no local change or broadcast is made.
        if (response.errCode == 0) {
            ToastMsg.showShortMsg(presenter.activity,
                    ResFinder.getString("umeng_comm_follow_cancel_success"));
            presenter.view.setToggleButtonStatus(false);
            // Success is the only branch that touches the database or sends broadcasts, so the
            // local follow data stays as it was after any failure.
            DatabaseAPI.getInstance().getFollowDBAPI().unfollow(
                    presenter.user);
            ListenerRegistry.broadcastUserUnfollow(presenter.activity,
                    presenter.user);
            ListenerRegistry.broadcastFollowCountChange(
                    presenter.activity, -1);
            // 删除本地存储的该好友的Feed
            DatabaseAPI.getInstance().getFeedDBAPI().deleteFriendFeed(
                    presenter.user.id);
        } else if (response.errCode == CommunitySDK.USER_NOT_FOLLOWED) {
            // 该用户已经被取消了关注
            presenter.view.setToggleButtonStatus(false);
            ToastMsg.showShortMsgByResName(presenter.activity,
                    "umeng_comm_user_has_not_focused");
        } else {
            ToastMsg.showShortMsgByResName(presenter.activity,
                    "umeng_comm_follow_user_failed");
            // A failed unfollow sets the button back to followed, the opposite of
            // FollowResultListener's failure case.
            presenter.view.setToggleButtonStatus(true);
        }
        // As in FollowResultListener, 0 is passed whatever the outcome.
        callback.onResult(0);
    }

}
