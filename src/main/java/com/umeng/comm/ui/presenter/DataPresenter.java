/*
 * Presenter for data of type T whose attach starts loading at once, reading the cache and then
 * fetching fresh data through hooks that do nothing unless a subclass overrides them.
 */
package com.umeng.comm.ui.presenter;

import android.content.Context;

public abstract class DataPresenter<T> extends BasePresenter {

    /**
     * 请求数据的URL.
     */
    protected String pageUrl;

    public DataPresenter() {
        super();
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Presenter关联到Activity时首先能够自动去加载数据
     */
    @Override
    public void attach(Context context) {
        // Runs first so context and communitySdk are set before the hooks, which may use them;
        // loadCache is requested before fetchData.
        super.attach(context);
        loadCache();
        fetchData();
    }

    /**
     * 获取View中的数据，比如下拉刷新和重新进入Activity
     */
    public void fetchData() {
    };

    public void finishRefresh() {
    };

    public void loadCache() {
    };

    protected void onDataLoaded(T data) {

    }

}
