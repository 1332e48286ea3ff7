/*
 * Presenter for the feed list of one topic, reusing FeedPresenter's paging and refresh handling.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.ui.views.FeedListView;

/***
 * 获取指定某个话题的feed
 */
public class TopicFeedPresenter extends FeedPresenter {

    public TopicFeedPresenter(FeedListView view) {
        super(view);
    }

    @Override
    public void fetchData() {
        // id and refreshListener are inherited, so id must hold the topic id before fetching.
        communitySdk.fetchTopicFeed(id, refreshListener);
    }
}
