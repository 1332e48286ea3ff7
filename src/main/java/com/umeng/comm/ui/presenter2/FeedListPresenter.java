/*
 * Shared base for feed list presenters. It opens the forward screen with the chosen feed in the
 * "feed" extra, and writes every loaded list of feeds to the local database through onDataLoaded.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Intent;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.activities.ForwardActivity;
import com.umeng.comm.ui.presenter.DataPresenter;

import java.util.List;

/**
 * Feed列表页的逻辑处理类
 * 
 */
public abstract class FeedListPresenter extends DataPresenter<List<FeedItem>> {

    /**
     * 转发
     */
    public void forwardFeed(FeedItem feedItem) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra("feed", feedItem);
        context.startActivity(intent);
    }

    @Override
    protected void onDataLoaded(List<FeedItem> datas) {
        databaseApi.getFeedDBAPI().saveFeedsToDB(datas);
    }
}
