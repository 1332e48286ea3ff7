package com.umeng.comm.ui.presenter2;

import android.widget.ToggleButton;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;

/***
 * 关注用户listener
 */
class FollowListener extends Listeners.SimpleFetchListener {
    final ToggleButton toggleButton;
    final CommUser user;
    final RecommendUsersPresenter presenter;

    FollowListener(RecommendUsersPresenter presenter, ToggleButton toggleButton, CommUser user) {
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
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_follow_user_success");
            toggleButton.setChecked(true);
            DatabaseAPI.getInstance().getFollowDBAPI().follow(user);
            int index = presenter.view.getBindDataSource().indexOf(user);
            if (index >= 0) {
                presenter.view.getBindDataSource().get(index).extraData.putBoolean("is_focused", true);
            }
            presenter.view.notifyDataSetChanged();
            ListenerRegistry.broadcastUserFollow(presenter.context, user);
            ListenerRegistry.broadcastFollowCountChange(presenter.context, 1);
        } else if (response.errCode == CommunitySDK.USER_ALREADY_FOLLOWED) {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_user_has_focused");
            toggleButton.setChecked(true);
        } else {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_follow_user_failed");
            toggleButton.setChecked(false);
        }
    }
}
