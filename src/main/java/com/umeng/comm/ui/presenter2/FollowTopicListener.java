/*
 * Handles the server reply to a follow-topic request started by TopicFollowPresenter.followTopic.
 * The errCode selects one of four outcomes, and each one picks a toast resource name. On success
 * the toggle and the topic's focus flag are set, the follow is cached for the logged-in user and a
 * follow broadcast goes out through ListenerRegistry. The other outcomes only adjust the toggle or
 * the cache.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;

/***
 * 关注话题的监听器
 * 
 */
class FollowTopicListener extends Listeners.SimpleFetchListener {

    final TopicFollowPresenter presenter;

    final Topic topic;

    FollowTopicListener(TopicFollowPresenter presenter, Topic topic) {
        this.presenter = presenter;
        this.topic = topic;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((Response) response);
    }

    public void handleResponse(Response response) {
        String resName;
        if (response.errCode == 0) {
            resName = "umeng_comm_topic_follow_success";
            presenter.view.setToggleButtonStatus(true);
            topic.isFocused = true;
            //缓存关注信息到DB
            String userId = CommConfig.getConfig().loginedUser.id;
            DatabaseAPI.getInstance().getTopicDBAPI()
                .saveFollowedTopicToDB(userId, topic);
            ListenerRegistry.sendTopicFollowBroadcast(presenter.activity, topic);
        } else if (response.errCode == CommunitySDK.TOPIC_DELETED){
            // A deleted topic leaves the toggle unchanged and drops all of the topic's cached
            // data.
            resName = "umeng_comm_topic_has_deleted";
            DatabaseAPI.getInstance().getTopicDBAPI().deleteTopicDataFromDB(topic.id);
        } else if (response.errCode == CommunitySDK.TOPIC_ALREADY_FOLLOWED) {
            // The server says the topic is already followed, so the toggle is shown as followed
            // anyway.
            resName = "umeng_comm_topic_has_focused";
            presenter.view.setToggleButtonStatus(true);
        } else {
            // Any other error resets the toggle to unfollowed, since the follow did not take
            // effect.
            resName = "umeng_comm_topic_follow_failed";
            presenter.view.setToggleButtonStatus(false);
        }
        ToastMsg.showShortMsgByResName(presenter.activity, resName);
    }
}
