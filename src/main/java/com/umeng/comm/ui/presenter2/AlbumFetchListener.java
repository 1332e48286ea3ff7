/*
 * Handles the reply to the first album request. On a zero error code it stores the next-page URL
 * at most once, then hands the response to the owning AlbumPresenter, which flattens the images,
 * filters them and shows them.
 */
package com.umeng.comm.ui.presenter2;

import android.text.TextUtils;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;

/**
 * 处理获取相册的返回结果
 * 
 */
class AlbumFetchListener implements Listeners.FetchListener {

    final AlbumPresenter presenter;

    AlbumFetchListener(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object response) {
        handleAlbumFetch((AlbumResponse) response);
    }

    /**
     * 处理获取相册的返回结果
     */
    public void handleAlbumFetch(AlbumResponse response) {
        if (response.errCode == 0) {
            // 首次加载时记录下一页的地址
            if (TextUtils.isEmpty(presenter.nextPageUrl) && presenter.firstPageFlag.get()) {
                presenter.nextPageUrl = response.nextPageUrl;
                // The URL is taken only while none is stored and firstPageFlag is still true.
                // Clearing the flag keeps later first-page replies from overwriting the paging
                // position that AlbumPageListener maintains.
                presenter.firstPageFlag.set(false);
            }
            AlbumPresenter.deliverAlbumResponse(presenter, response);
        }
    }

}
