/*
 * Handles the server reply to an unfollow-user request for RecommendUsersPresenter. The reply's
 * errCode picks one of three outcomes, each with a toast and a toggle state. Only success also
 * updates the follow cache, marks the user as unfollowed in the bound list, broadcasts the
 * unfollow and a count change through ListenerRegistry, and deletes the user's friend feed from
 * the database.
 */
package com.umeng.comm.ui.presenter2;

import android.widget.ToggleButton;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;

/***
 * 取消关注用户listener
 * 
 */

class UnfollowUserListener extends Listeners.SimpleFetchListener {

    final ToggleButton toggleButton;

    final CommUser user;

    final RecommendUsersPresenter presenter;

    UnfollowUserListener(RecommendUsersPresenter presenter, ToggleButton toggleButton,
            CommUser user) {
        this.presenter = presenter;
        this.toggleButton = toggleButton;
        this.user = user;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((Response) response);
    }

    public void handleResponse(final Response response) {
        if (response.errCode == 0) {
        	ToastMsg.showShortMsg(presenter.context, ResFinder.getString("umeng_comm_follow_cancel_success"));
            toggleButton.setChecked(false);
            DatabaseAPI.getInstance().getFollowDBAPI().unfollow(user);
            // indexOf finds the user by equality in the bound list. A user not shown there gives
            // -1, and then no flag is set, but the list is still refreshed.
            int index = presenter.view.getBindDataSource().indexOf(user);
            if (index >= 0) {
                presenter.view.getBindDataSource().get(index).extraData.putBoolean("is_focused", false);
            }
            presenter.view.notifyDataSetChanged();
            ListenerRegistry.sendUserCancelFollowBroadcast(presenter.context, user);
            // -1 lies within the range of -1 to 1 that ProfileBroadcastReceiver adds to its
            // counter as a change rather than a total, so a count of 10 becomes 9.
            ListenerRegistry.sendUserCountBroadcast(presenter.context, -1);
            DatabaseAPI.getInstance().getFeedDBAPI().deleteFriendFeed(user.id);
        } else if (response.errCode == CommunitySDK.USER_NOT_FOLLOWED) {
            // The server says the user was not followed, so the toggle is still shown as
            // unfollowed.
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_user_has_not_focused");
            toggleButton.setChecked(false);
        } else {
        	// Any other error sets the toggle back to followed, since the unfollow did not take
        	// effect.
        	ToastMsg.showShortMsg(presenter.context, ResFinder.getString("umeng_comm_follow_user_failed"));
            toggleButton.setChecked(true);
        }

    }
}
