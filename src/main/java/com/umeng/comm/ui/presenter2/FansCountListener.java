/*
 * Receives the cached fans count queried by UserProfilePresenter.loadCounts and shows it only when
 * the presenter has no count yet.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;

class FansCountListener extends Listeners.SimpleFetchListener {

    final UserProfilePresenter presenter;

    FansCountListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleFansCount((Integer) response);
    }
    
    public void handleFansCount(Integer response) {
        // An existing nonzero count wins and a zero result is ignored: fansCount 0 with response 7
        // becomes 7, while fansCount 3 stays 3.
        if (presenter.fansCount == 0 && response > 0) {
            presenter.fansCount = response;
            presenter.view.updateFansTextView(presenter.fansCount);
        }
    }
}
