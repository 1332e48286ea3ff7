/*
 * Receives the topic search result started by SearchTopicCallable and reaches the presenter
 * through the callable's searcher.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class SearchTopicListener extends Listeners.SimpleFetchListener {

    final SearchTopicCallable caller;
    
    SearchTopicListener(SearchTopicCallable caller) {
        this.caller = caller;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((TopicResponse) response);
    }


    public void handleResponse(TopicResponse response) {
        // The refresh indicator is stopped before the topics are shown, so it ends even if no
        // topics come back.
        caller.searcher.presenter.view.onRefreshEnd();
        
        List<Topic> topics = response.result;
        caller.searcher.presenter.showTopics(topics);
    }
}
