/*
 * Keeps the recommended users list in step with follow broadcasts. Each received intent gives an
 * action and a user; the matching list entry gets its "is_focused" extra set, and the view is
 * refreshed.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.ui.utils.ListenerRegistry;

import java.util.List;

/**
 * 监听用户关注和取消关注消息的广播
 * 
 */
class UserFollowReceiver extends ListenerRegistry.UserFollowListener {
    final RecommendUsersPresenter presenter;

    UserFollowReceiver(RecommendUsersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceiveUser(Intent intent) {
        ListenerRegistry.ActionType action = getType(intent);
        CommUser user = getUser(intent);
        List<CommUser> userList = presenter.view.getBindDataSource();
        // indexOf matches by equals, so a user absent from the list leaves both list and view
        // untouched; an action other than follow or cancel still triggers a refresh.
        int index = userList.indexOf(user);
        if (index >= 0) {
            if (action == ListenerRegistry.ActionType.TYPE_USER_FOLLOW) {
                userList.get(index).extraData.putBoolean("is_focused", true);
            } else if (action == ListenerRegistry.ActionType.TYPE_USER_CANCEL_FOLLOW) {
                userList.get(index).extraData.putBoolean("is_focused", false);
            }
            presenter.view.notifyDataSetChanged();
        }
    }
}
