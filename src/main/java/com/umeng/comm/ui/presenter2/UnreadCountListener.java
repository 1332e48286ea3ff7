/*
 * Passes the unread-message counts fetched by UnreadCountPresenter straight to its view.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.MsgCountResponse;

class UnreadCountListener extends Listeners.SimpleFetchListener{

    final UnreadCountPresenter presenter;

    UnreadCountListener(UnreadCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((MsgCountResponse) response);
    }

    public void handleResponse(MsgCountResponse response) {
        // response.result is handed over as is; the view decides how to show it.
        presenter.view.onFetchUnReadMsg(response.result);
    }
}
