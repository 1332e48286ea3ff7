/*
 * Receives the cached follow count queried by UserProfilePresenter.loadCounts and shows it only
 * when the presenter has no count yet.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;

class FollowCountListener extends Listeners.SimpleFetchListener {

    final UserProfilePresenter presenter;

    FollowCountListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleFollowCount((Integer) response);
    }
    
    public void handleFollowCount(Integer response) {
        // An existing nonzero count wins and a zero result is ignored: followCount 0 with response
        // 4 becomes 4, while followCount 2 stays 2.
        if (presenter.followCount == 0 && response > 0) {
            presenter.followCount = response;
            presenter.view.updateFollowTextView(presenter.followCount);
        }
    }
}
