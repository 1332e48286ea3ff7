/*
 * Shows the outcome of reporting a feed as one of three toasts, taking the context from the
 * presenter reached through the SpamLoginListener owner.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * feed举报反馈的Listener
 */
class SpamFeedListener implements Listeners.FetchListener {

    final SpamLoginListener owner;

    SpamFeedListener(SpamLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        handleSpamResponse((SimpleResponse)response);
    }

    @Override
    public void onStart() {
    }

    /**
     * ALREADY_REPORTED means the feed was reported already, with its own message apart from
     * general failure.
     */
    public void handleSpamResponse(SimpleResponse response) {
        if (response.errCode == 0) {
            // owner.owner is the FeedOperationPresenter that SpamLoginListener holds, the one
            // whose context shows the toast.
            ToastMsg.showShortMsgByResName(owner.owner.context, "umeng_comm_text_spammer_success");
        } else if (response.errCode == CommunitySDK.ALREADY_REPORTED) {
            ToastMsg.showShortMsgByResName(owner.owner.context, "umeng_comm_text_spammered");
        } else {
            ToastMsg.showShortMsgByResName(owner.owner.context, "umeng_comm_text_spammer_failed");
        }
    }
}
