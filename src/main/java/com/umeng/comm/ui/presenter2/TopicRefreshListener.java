/*
 * Handles a full refresh of TopicPresenter's topic list. Unlike the SimpleFetchListener-based
 * listeners it also implements onStart, so the refresh indicator shows as soon as the request
 * begins.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class TopicRefreshListener implements Listeners.FetchListener {

    final TopicPresenter presenter;

    TopicRefreshListener(TopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((TopicResponse) response);
    }

    @Override
    public void onStart() {
        presenter.view.onRefreshStart();
    }

    public void handleResponse(TopicResponse response) {
        // When the view's handlerResponse returns true, the refresh only ends; paging and the list
        // are left untouched.
        if (presenter.view.handlerResponse(response)) {
            presenter.view.onRefreshEnd();
            return;
        }
        // Paging is reset before the new next-page URL is stored, so later loads continue from
        // this first page.
        presenter.resetPage();
        List<Topic> topics = response.result;
        presenter.setNextPageUrl(response.nextPageUrl);
        presenter.showTopics(topics, true);
        presenter.view.onRefreshEnd();
    }
}
