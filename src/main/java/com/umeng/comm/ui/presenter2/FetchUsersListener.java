package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FansResponse;

/**
 * 处理获取推荐用户的返回结果
 */
class FetchUsersListener implements Listeners.FetchListener {
    final RecommendUsersPresenter presenter;
    /**
     * true为刷新，false为加载下一页
     */
    final boolean isRefresh;

    FetchUsersListener(RecommendUsersPresenter presenter) {
        this(presenter, true);
    }

    FetchUsersListener(RecommendUsersPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onStart() {
        presenter.view.onRefreshStart();
    }

    @Override
    public void onComplete(Object response) {
        presenter.handleResponse((FansResponse) response, isRefresh);
        presenter.finishRefresh();
    }
}
