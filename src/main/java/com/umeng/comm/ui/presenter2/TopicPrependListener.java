/*
 * Inserts a batch of topics at the top of TopicPresenter's list, but only during the first load.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;

import java.util.List;

class TopicPrependListener extends Listeners.SimpleFetchListener {

    final TopicPresenter presenter;

    TopicPrependListener(TopicPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Object response) {
        handleResult((List<Topic>) response);
    }

    public void handleResult(List<Topic> topics) {
        // Outside the first load the batch is dropped, so topics are never prepended twice.
        if (!presenter.isFirstLoad()) {
            return;
        }
        //插入数据
        List<Topic> filter = presenter.getPrependData(topics);
        presenter.view.getBindDataSource().addAll(0, filter);
        presenter.view.notifyDataSetChanged();
    }

}
