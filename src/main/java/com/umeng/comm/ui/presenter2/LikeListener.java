package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * 点赞后的处理过程：成功时赞加到最前面，失败时按钮回到未赞
 */
class LikeListener extends Listeners.SimpleFetchListener {
    final LikePresenter presenter;

    LikeListener(LikePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleLikeResult((SimpleResponse) response);
    }

    public void handleLikeResult(SimpleResponse response) {
        if (response.errCode == 0) {
            Like like = new Like();
            like.id = response.result;
            like.feedId = presenter.feed.id;
            like.creator = CommConfig.getConfig().loginedUser;
            if (!presenter.feed.likes.contains(like)) {
                presenter.feed.likes.add(0, like);
            }
            presenter.onLikeChanged(true);
        } else {
            presenter.view.like(false);
        }
    }
}
