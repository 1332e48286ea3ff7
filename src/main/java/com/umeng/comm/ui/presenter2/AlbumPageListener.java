/*
 * Handles replies to next-page album requests. Each successful reply replaces the presenter's
 * next-page URL, then passes its images to the presenter the same way the first-page listener
 * does.
 */
package com.umeng.comm.ui.presenter2;

import android.text.TextUtils;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;

/**
 * 处理获取相册的下一页数据返回结果
 * 
 */
class AlbumPageListener extends Listeners.SimpleFetchListener {

    final AlbumPresenter presenter;

    AlbumPageListener(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleNextPage((AlbumResponse) response);
    }

    /**
     * 处理下一页返回的数据
     */
    public void handleNextPage(AlbumResponse response) {
        if (response.errCode == 0) {

            presenter.nextPageUrl = response.nextPageUrl;

            // A literal "null" string from the server becomes an empty URL, so
            // AlbumPresenter.hasNextPage returns false and paging stops; for example, nextPageUrl
            // "null" becomes "".
            if (!TextUtils.isEmpty(presenter.nextPageUrl)
                    && "null".equals(presenter.nextPageUrl)) {
                presenter.nextPageUrl = "";
            }

            AlbumPresenter.deliverAlbumResponse(presenter, response);
        }
    }

}
