/*
 * After the login check, reports the owner's feed when login succeeded; a failed login does
 * nothing.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;

/**
 * feed举报反馈登录的Listener
 * 
 */
class SpamLoginListener extends Listeners.SimpleFetchListener {

    final FeedOperationPresenter owner;
    SpamLoginListener(FeedOperationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleLoginForSpam((LoginResponse)response);
    }
    public void handleLoginForSpam(LoginResponse loginResponse) {
        if (loginResponse.errCode == 0) {
            // Passes itself so SpamFeedListener can reach the presenter's context through
            // owner.owner.
            owner.communitySdk.spammerFeed(owner.feed.id, new SpamFeedListener(this));
        }
    }
}
