/*
 * Shows the outcome of a spam report on a comment. The reply's error code picks one of three toast
 * messages, all shown with the presenter's context. Nothing else in the presenter or the view
 * changes, whatever the code.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 举报后的处理过程
 * 
 */
class SpamReportListener implements Listeners.CommListener {

    final CommentPresenter presenter;

    SpamReportListener(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(Object response) {
        handleSpamResult((Response) response);
    }

    /**
     * 处理举报的结果
     */
    public void handleSpamResult(Response response) {
        // ALREADY_REPORTED shows the already reported message; any other nonzero code shows the
        // failure message.
        if (response.errCode == 0) {
            // Only a zero code counts as a successful report.
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_text_spammer_success"));
        } else if (response.errCode == CommunitySDK.ALREADY_REPORTED) {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_text_spammered"));
        } else {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_text_spammer_failed"));
        }
    }

}
