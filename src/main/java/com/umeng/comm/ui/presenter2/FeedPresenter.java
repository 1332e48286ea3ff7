package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.ui.views.FeedListView;

/**
 * 某个对象（如话题）的Feed列表
 */
public abstract class FeedPresenter extends BaseFeedPresenter {

    /**
     * 对象的id，如话题id
     */
    protected String id;

    protected Listeners.FetchListener<FeedsResponse> refreshListener = listener;

    public FeedPresenter(FeedListView view) {
        super(view);
    }

    public void setId(String id) {
        this.id = id;
    }
}
