package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.views.FeedListView;

import java.util.List;

/**
 * 评论列表，每条评论作为一条Feed显示，其sourceFeed为被评论的Feed
 */
public abstract class CommentListPresenter extends BaseFeedPresenter {

    public CommentListPresenter(FeedListView view) {
        super(view);
    }

    /**
     * 评论不是Feed，不存入Feed缓存
     */
    @Override
    protected void onDataLoaded(List<FeedItem> datas) {
    }
}
