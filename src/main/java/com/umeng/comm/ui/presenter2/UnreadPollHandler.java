/*
 * Keeps a message loop going for TopicPresenter while its searcher is running.
 */
package com.umeng.comm.ui.presenter2;

import android.os.Handler;
import android.os.Message;

class UnreadPollHandler extends Handler {

    final TopicPresenter presenter;

    UnreadPollHandler(TopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code 1 is handled. Each one posts another after 100 ms until the searcher
        // reports stopped, and other codes are ignored.
        if (msg.what == 1 && !presenter.searcher.isStopped()) {
            // re-post
            presenter.handler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
