/*
 * Fills UserProfilePresenter's topic list with the followed topics loaded from the database for
 * the profile user.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.List;

class TopicsLoadListener extends Listeners.SimpleFetchListener{

    final UserProfilePresenter presenter;

    TopicsLoadListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Object response) {
        handleTopics((List<Topic>) response);
    }

    public void handleTopics(List<Topic> response) {
        // The list is cleared and refilled in place instead of being replaced, so
        // ProfileBroadcastReceiver keeps editing the same list object. Nothing changes once the
        // activity is gone.
        if (CommonUtils.isActivityAlive(presenter.activity)) {
            presenter.topics.clear();
            presenter.topics.addAll(response);
        }
    }
}
