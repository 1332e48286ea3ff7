package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.ui.views.FeedListView;

/**
 * 绑定到FeedListView的Feed列表；子类在fetchData中用listener请求Feed
 */
public abstract class BaseFeedPresenter extends FeedListPresenter {

    protected FeedListView view;

    /**
     * 把请求到的Feed合并到列表中
     */
    protected Listeners.FetchListener<FeedsResponse> listener = new FeedsRefreshListener(this);

    public BaseFeedPresenter(FeedListView view) {
        this.view = view;
    }

    public void setNextPageUrl(String nextPageUrl) {
        setPageUrl(nextPageUrl);
    }
}
