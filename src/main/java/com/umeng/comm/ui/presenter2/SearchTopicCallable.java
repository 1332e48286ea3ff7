/*
 * Runs one topic search for TopicPresenter.TopicSearcher with the given keyword. The search is
 * asynchronous: the result reaches SearchTopicListener, which holds a reference back to this
 * callable, and not the Future.
 */
package com.umeng.comm.ui.presenter2;

import java.util.concurrent.Callable;

/***
 * 此类实现具体的搜索任务
 * 
 */
class SearchTopicCallable implements Callable<Void> {

    final TopicPresenter.TopicSearcher searcher;

    final String keyword;

    SearchTopicCallable(TopicPresenter.TopicSearcher searcher, String keyword) {
        this.searcher = searcher;
        this.keyword = keyword;
    }

    @Override
    public Void call() throws Exception {
        return callSearch();
    }
    
    public Void callSearch() throws Exception {
        searcher.presenter.communitySdk.searchTopic(keyword, new SearchTopicListener(this));
        // Returning null only ends the task; the topics arrive later through the listener.
        return null; // ignore
    }
}
