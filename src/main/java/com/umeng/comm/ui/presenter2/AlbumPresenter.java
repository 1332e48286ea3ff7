/*
 * Loads an album's images and pages through them. attach starts the first request through
 * AlbumFetchListener, and loadNextPage continues through AlbumPageListener while a next-page URL
 * exists. Both listeners route successful replies back through deliverAlbumResponse. The listeners
 * write nextPageUrl and firstPageFlag directly, so those package fields are the shared paging
 * state. Each reply's images are flattened and de-duplicated against what the view already holds
 * before the view receives them.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.ui.presenter.BasePresenter;
import com.umeng.comm.ui.presenter.PresenterLifecycle;
import com.umeng.comm.ui.views.AlbumView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 相册Presenter
 * 
 */
public class AlbumPresenter extends BasePresenter implements PresenterLifecycle {

    /**
     * Empty or null means there is no further page to request; AlbumPageListener sets it from each
     * reply.
     */
    String nextPageUrl;

    /**
     * Stays true until the first successful reply has stored a next-page URL.
     */
    volatile AtomicBoolean firstPageFlag = new AtomicBoolean(true);

    String albumId;

    AlbumView view;

    /**
     * 供监听器转交相册请求结果
     */
    static void deliverAlbumResponse(AlbumPresenter presenter, AlbumResponse response) {
        presenter.handleAlbumResponse(response);
    }

    public AlbumPresenter(String albumId, AlbumView view) {
        this.albumId = albumId;
        this.view = view;
    }

    @Override
    public void attach(Context activity) {
        super.attach(activity);
        // Fetching starts as soon as the presenter has its context, because the reply handler
        // needs that context.
        loadAlbums();
    }

    @Override
    public void restoreState(Bundle inState) {
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void loadCache() {
        view = null;
    }

    /**
     * 获取相册数据
     * 
     */
    public void loadAlbums() {
        communitySdk.fetchAlbums(albumId, new AlbumFetchListener(this));
    }

    /**
     * 处理相册请求的返回结果
     * 
     */
    private void handleAlbumResponse(AlbumResponse response) {
        if (!NetworkUtils.handleResponse(context, response)) {
            view.fetchedAlbums(buildImageList(response));
        }
    }

    /**
     * 构建图片列表
     */
    private List<ImageItem> buildImageList(AlbumResponse response) {
        // 将图片加入列表
        List<ImageItem> allImages = new ArrayList<ImageItem>();
        // Images of all album items are joined in order; for example, items holding [a, b] and [c]
        // give [a, b, c], and if the view already holds b, removeAll leaves [a, c].
        for (AlbumItem item : response.result) {
            allImages.addAll(item.images);
        }
        // 防止重复
        allImages.removeAll(view.getAdapterDataSet());
        return allImages;
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Without a stored URL nothing is requested, so calls after the last page do nothing.
        if (hasNextPage()) {
            communitySdk.fetchNextPageData(nextPageUrl, AlbumResponse.class,
                    new AlbumPageListener(this));

        }
    }

    /**
     * 判断下一页是否有数据
     * 
     * @return true表示有数据
     */
    private boolean hasNextPage() {
        return !TextUtils.isEmpty(nextPageUrl);
    }

}
