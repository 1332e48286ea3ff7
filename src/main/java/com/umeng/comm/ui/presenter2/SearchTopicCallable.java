package com.umeng.comm.ui.presenter2;

import java.util.concurrent.Callable;

/***
 * 此类实现具体的搜索任务
 * 
 */
class SearchTopicCallable implements Callable<Void> {

    final TopicPresenter.TopicSearcher outer;

    final String keyword;

    SearchTopicCallable(TopicPresenter.TopicSearcher outer, String keyword) {
        this.outer = outer;
        this.keyword = keyword;
    }

    @Override
    public Void call() throws Exception {
        return callSearch();
    }
    
    public Void callSearch() throws Exception {
        outer.presenter.communitySdk.searchTopic(keyword, new SearchTopicListener(this));
        return null; // ignore
    }
}
