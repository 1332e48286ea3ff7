package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * 取消点赞后的处理过程：成功时移除该赞，失败时按钮回到已赞
 */
class UnlikeListener extends Listeners.SimpleFetchListener {
    final LikePresenter presenter;
    final String likeId;

    UnlikeListener(LikePresenter presenter, String likeId) {
        this.presenter = presenter;
        this.likeId = likeId;
    }

    @Override
    public void onComplete(Object response) {
        handleUnlikeResult((Response) response);
    }

    public void handleUnlikeResult(Response response) {
        if (response.errCode == 0) {
            Like like = new Like();
            like.id = likeId;
            presenter.feed.likes.remove(like);
            presenter.onLikeChanged(false);
        } else {
            presenter.view.like(true);
        }
    }
}
