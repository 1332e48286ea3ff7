/*
 * Handles the server reply to deleting a feed: on errCode 0 it refreshes the owner's view, removes
 * the feed locally and notifies that it was deleted, then shows a result toast in the owner's
 * context.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 删除反馈的Listener
 */
class DeleteFeedListener implements Listeners.CommListener {

    final FeedOperationPresenter owner;

    DeleteFeedListener(FeedOperationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        // The reply is assumed to be a Response; a different type throws ClassCastException.
        handleDeleteResponse((Response) response);
    }

    @Override
    public void onStart() {
    }

    public void handleDeleteResponse(Response response) {
        // USER_UNUSABLE shows only the unusable-user message, with no success or failure toast.
        if (response.errCode == CommunitySDK.USER_UNUSABLE) {
            ToastMsg.showShortMsg(owner.context, ResFinder.getString("umeng_comm_user_unusable"));
        } else {
            if (response.errCode == 0) {

                // 删除成功后刷新界面
                if(owner.view != null) {
                    // The null check lets the delete finish even when no view is set; local
                    // removal and notification still run.
                    owner.view.deleteFeedSuccess();
                }
                // 删除本地Feed
                owner.removeFeedLocally();
                // Notification follows local removal, so anything it reaches sees the feed already
                // gone.
                owner.notifyFeedDeleted();
            }
            // Every code except USER_UNUSABLE ends with a success or failure toast.
            String message = (response.errCode == 0) ? ResFinder.getString("umeng_comm_delete_success")
                    : ResFinder.getString("umeng_comm_delete_failed");
            ToastMsg.showShortMsg(owner.context, message);
        }
    }

}
