/*
 * Drives the follow toggle on a topic detail page. followTopic and cancelFollowTopic send requests
 * through the inherited communitySdk. Their listeners, FollowTopicListener and
 * CancelFollowTopicListener, get this presenter and use its activity and view to update the
 * toggle, cache and toasts. checkTopicExists reads the logged-in user's followed topics from the
 * database and reports 1 or 0 through TopicExistsListener.
 */
package com.umeng.comm.ui.presenter2;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.ui.presenter.BasePresenter;
import com.umeng.comm.ui.presenter.PresenterLifecycle;
import com.umeng.comm.ui.views.ToggleButtonView;

/***
 * 话题详情页关注话题presenter
 *
 */
public class TopicFollowPresenter extends BasePresenter implements PresenterLifecycle{

    /**
     * Read by the follow listeners for toasts and broadcasts; set to null by loadCache.
     */
    Activity activity;
    ToggleButtonView view;

    public TopicFollowPresenter(Activity activity, ToggleButtonView view) {
        this.activity = activity;
        this.view = view;
        attach(activity);
    }

    @Override
    public void restoreState(Bundle savedState) {
        
    }

    /**
     * 检测话题是否存在
     * 
     * @param topicId 话题id
     * @param listener 结果为1表示数据库存在话题，否则为0
     */
    public void checkTopicExists(String topicId, Listeners.OnResultListener listener) {
        // Followed topics are stored under the logged-in user's id, the same key
        // FollowTopicListener uses when saving a follow.
        String userId = CommConfig.getConfig().loginedUser.id;
        DatabaseAPI.getInstance().getTopicDBAPI()
                .loadTopicsFromDB(userId, new TopicExistsListener(this, topicId, listener));
    }

    @Override
    public void fetchData() {
        
    }

    /** 释放对Activity和View的引用, 避免泄露 **/
    @Override
    public void loadCache() {
        activity = null;
        view = null;
    }

    /**
     * 关注话题
     *
     * @param topic 话题对象
     */
    public void followTopic(Topic topic) {
       
        // The topic is passed to the listener as well, so the listener can flip its isFocused flag
        // when the reply arrives.
        communitySdk.followTopic(topic, new FollowTopicListener(this, topic));
    }

    /**
     * 取消关注话题
     *
     * @param topic 话题对象
     */
    public void cancelFollowTopic(Topic topic) {
        communitySdk.cancelFollowTopic(topic, new CancelFollowTopicListener(this, topic));
    }
}
