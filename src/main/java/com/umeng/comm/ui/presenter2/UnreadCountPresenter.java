/*
 * Fetches the unread-message count for UnreadMessageView and delivers it through
 * UnreadCountListener.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.presenter.DataPresenter;
import com.umeng.comm.ui.views.UnreadMessageView;

/***
 * 未读消息数presenter
 */
public class UnreadCountPresenter extends DataPresenter<Void> {

    UnreadMessageView view;

    public UnreadCountPresenter(UnreadMessageView view) {
        this.view = view;
    }

    @Override
    public void fetchData() {
        // The request is sent only for a logged-in user; otherwise fetchData does nothing and the
        // view receives no callback.
        if (CommonUtils.isLogin(context)) {
            communitySdk.fetchUnReadMessageCount(new UnreadCountListener(this));
        }
    }
}
