package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.Collections;
import java.util.List;

/**
 * Feed列表刷新的处理过程：新的Feed合并进列表，按时间排序并保存到数据库
 */
class FeedsRefreshListener implements Listeners.FetchListener {
    final BaseFeedPresenter presenter;

    FeedsRefreshListener(BaseFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.view.onRefreshStart();
    }

    @Override
    public void onComplete(Object response) {
        handleFeeds((FeedsResponse) response);
    }

    public void handleFeeds(FeedsResponse response) {
        presenter.view.onRefreshEnd();
        if (presenter.view.handleResponse(response)) {
            return;
        }
        List<FeedItem> feeds = response.result;
        if (feeds.isEmpty()) {
            presenter.view.clearListView();
            return;
        }
        presenter.setNextPageUrl(response.nextPageUrl);
        List<FeedItem> dataSet = presenter.view.getAdapterDataSet();
        feeds.removeAll(dataSet);
        dataSet.addAll(feeds);
        Collections.sort(dataSet, new FeedTimeComparator(presenter));
        presenter.onDataLoaded(feeds);
        presenter.view.notifyDataSetChanged();
    }
}
