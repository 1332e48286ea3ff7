package com.umeng.comm.ui.presenter2;

import android.app.AlertDialog;
import android.app.Dialog;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.presenter.BasePresenter;
import com.umeng.comm.ui.utils.ListenerRegistry;
import com.umeng.comm.ui.views.FeedDetailView;

/**
 * 单条Feed的操作：获取、删除和举报
 */
public class FeedOperationPresenter extends BasePresenter {

    /**
     * Feed详情界面，可为null（此时只能删除和举报）
     */
    FeedDetailView view;

    FeedItem feed;

    /**
     * 确认删除的对话框
     */
    Dialog deleteDialog;

    public FeedOperationPresenter(FeedDetailView view, FeedItem feed) {
        this.view = view;
        this.feed = feed;
    }

    /**
     * 获取指定id的Feed，结果交给FeedDetailView
     */
    public void fetchFeedWithId(String feedId) {
        view.showLoading(true);
        communitySdk.fetchFeedWithId(feedId, new FeedFetchListener(this));
    }

    /**
     * 删除当前Feed，先弹出确认对话框
     */
    public void deleteFeed() {
        deleteDialog = new AlertDialog.Builder(context)
                .setMessage(ResFinder.getString("umeng_comm_delete_feed_tips"))
                .setPositiveButton(android.R.string.ok, new DialogConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                .show();
    }

    void confirmDelete() {
        deleteDialog.dismiss();
        communitySdk.deleteFeed(feed.id, new DeleteFeedListener(this));
    }

    void cancelDelete() {
        deleteDialog.dismiss();
    }

    /**
     * 举报当前Feed，登录后进行
     */
    public void spammerFeed() {
        CommonUtils.checkLoginAndFireCallback(context, new SpamLoginListener(this));
    }

    void removeFeedLocally() {
        databaseApi.getFeedDBAPI().deleteFeedFromDB(feed.id);
    }

    /**
     * 通知其他页面：当前用户的Feed数减一
     */
    void notifyFeedDeleted() {
        ListenerRegistry.broadcastFeedCountChange(context, -1);
    }
}
