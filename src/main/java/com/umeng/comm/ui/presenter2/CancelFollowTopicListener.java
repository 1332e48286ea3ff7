/*
 * Handles the server reply to an unfollow-topic request started by
 * TopicFollowPresenter.cancelFollowTopic. The reply's errCode selects one of four outcomes. Each
 * outcome picks a toast resource name, and every outcome except a deleted topic also sets the
 * presenter's toggle view. Only the success path clears the topic's focus flag, removes it from
 * the followed-topic table and broadcasts the unfollow through ListenerRegistry.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;

/***
 * 取消关注话题监听器
 * 
 */

class CancelFollowTopicListener extends Listeners.SimpleFetchListener {

    final TopicFollowPresenter presenter;

    final Topic topic;

    CancelFollowTopicListener(TopicFollowPresenter presenter, Topic topic) {
        this.presenter = presenter;
        this.topic = topic;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((Response) response);
    }

    public void handleResponse(final Response response) {
        String resName = "";
        if (response.errCode == 0) {
            resName = "umeng_comm_topic_cancel_success";
            topic.isFocused = false;
            presenter.view.setToggleButtonStatus(false);
            DatabaseAPI.getInstance().getTopicDBAPI().deleteTopicFromDB(topic.id);
            ListenerRegistry.sendTopicCancelFollowBroadcast(presenter.activity, topic);
        } else if (response.errCode == CommunitySDK.TOPIC_DELETED) {
            // A deleted topic leaves the toggle untouched but drops all cached data for the topic,
            // not just the follow record.
            resName = "umeng_comm_topic_has_deleted";
            DatabaseAPI.getInstance().getTopicDBAPI().deleteTopicDataFromDB(topic.id);
        } else if (response.errCode == CommunitySDK.TOPIC_NOT_FOLLOWED){
            // The server reports the topic was never followed, so the toggle is still shown as
            // unfollowed.
            resName = "umeng_comm_topic_has_not_focused";
            presenter.view.setToggleButtonStatus(false);
        } else {
            // Any other error puts the toggle back to followed, because the unfollow did not take
            // effect.
            resName = "umeng_comm_topic_cancel_failed";
            presenter.view.setToggleButtonStatus(true);
        }
        ToastMsg.showShortMsgByResName(presenter.activity, resName);
    }
}
