/*
 * Handles a reload of TopicPresenter's topic list. Unlike TopicRefreshListener it keeps the paging
 * state and passes false to showTopics.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class TopicReloadListener extends Listeners.SimpleFetchListener {
    
    final TopicPresenter presenter;

    TopicReloadListener(TopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((TopicResponse) response);
    }

    public void handleResponse(TopicResponse response) {
        // The refresh ends first, so it stops even when handlerResponse takes over.
        presenter.view.onRefreshEnd();
        if (presenter.view.handlerResponse(response)) {
            return;
        }
        List<Topic> topics = response.result;
        presenter.setNextPageUrl(response.nextPageUrl);
        presenter.showTopics(topics,false);
    }
}
