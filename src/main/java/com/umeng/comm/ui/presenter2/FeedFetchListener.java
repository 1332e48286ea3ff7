/*
 * Receives a fetched feed for the owner's view: hides the loading indicator whatever the outcome,
 * lets the view judge the response, then reports failure or passes the result on.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

/**
 * Feed刷新
 */
class FeedFetchListener extends Listeners.SimpleFetchListener {

    final FeedOperationPresenter owner;

    FeedFetchListener(FeedOperationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleFeedResponse((FeedItemResponse) response);
    }

    public void handleFeedResponse(FeedItemResponse response) {
        owner.view.showLoading(false);
        // A true return marks an error, so only fetchFeedFaild runs; otherwise response.result
        // goes to fetchDataComplete.
        boolean hasError = owner.view.handleResponse(response);
        if (hasError) {
            owner.view.fetchFeedFaild();
        } else {
            owner.view.fetchDataComplete(response.result);
        }
    }
}
