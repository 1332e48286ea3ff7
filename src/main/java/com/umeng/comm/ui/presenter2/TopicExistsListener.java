/*
 * Decides whether a topic id is among the followed topics read from the database for
 * TopicFollowPresenter.checkTopicExists. It reports the answer as an int through the caller's
 * OnResultListener.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;

import java.util.List;

/**
 * 检测指定的话题是否存在
 * 
 */

class TopicExistsListener extends Listeners.SimpleFetchListener {

    final TopicFollowPresenter presenter;


    final Listeners.OnResultListener listener;

    final String topicId;

    TopicExistsListener(TopicFollowPresenter presenter, String topicId, Listeners.OnResultListener listener) {
        this.presenter = presenter;
        this.topicId = topicId;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Object response) {
        handleTopics((List<Topic>) response);
    }

    public void handleTopics(List<Topic> topics) {
        // The result is 1 on the first topic whose id equals topicId; an empty list or no match
        // falls through and gives 0. Each call reports exactly one result.
        if (topics.size() > 0) {
            for (Topic topic : topics) {
                if (topicId.equals(topic.id)) {
                    listener.onResult(1);
                    return;
                }
            }
        }
        listener.onResult(0);
    }
}
