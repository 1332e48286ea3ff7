/*
 * Backs a user profile page. restoreState starts everything: it registers
 * ProfileBroadcastReceiver, then loads followed topics and counts from the database, fetches the
 * profile and checks the follow state. Each result arrives through a listener that holds this
 * presenter and writes its package-level fields: topics, feedCount, fansCount and followCount.
 * Those fields are shared with the broadcast receiver, which keeps them current afterwards.
 * loadCache unregisters the receiver.
 */
package com.umeng.comm.ui.presenter2;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.ui.presenter.PresenterLifecycle;
import com.umeng.comm.ui.utils.ListenerRegistry;
import com.umeng.comm.ui.views.UserInfoView;

import java.util.ArrayList;
import java.util.List;

/***
 * 显示用户的个人信息，关注、粉丝和feed等占位信息
 * 
 */
public class UserProfilePresenter implements PresenterLifecycle{
    
	UserInfoView view;

    Activity activity;

    CommUser user;

    private CommunitySDK sdk;
    /**
     * 关注的话题列表, 收到关注/取消关注话题的广播时实时更新
     */
    List<Topic> topics = new ArrayList<Topic>();
    /**
     * 各项临时的计数值
     */
    int feedCount;
    int fansCount;
    int followCount;
    
    public UserProfilePresenter(Activity activity, UserInfoView view, CommUser user) {
        this.activity = activity;
        this.view = view;
        this.user = user;
        sdk = CommunityFactory.getCommSDK(activity);
    }

    @Override
    public void restoreState(Bundle savedState) {
        // Receivers are registered before the loads start, so broadcasts arriving while the
        // queries run are not missed.
        registerReceivers();
        loadTopics();
        loadCounts();
        fetchProfile();
        checkFollowState();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void loadCache() {
        // Unregisters the receiver registered for topic, user and count broadcasts in
        // restoreState.
        ListenerRegistry.unregisterReceiver(activity, receiver);
    }

    /** 读取关注的话题 **/
    public void loadTopics() {
        DatabaseAPI.getInstance().getTopicDBAPI().loadTopicsFromDB(user.id, new TopicsLoadListener(this));
    }

    private void registerReceivers() {
        ListenerRegistry.registerTopicReceiver(activity, receiver);
        ListenerRegistry.registerUserReceiver(activity, receiver);
        ListenerRegistry.registerCountReceiver(activity, receiver);
    }

    /**
     * Field initializers run before the constructor body, so receiver already exists when
     * restoreState registers it.
     */
    private ListenerRegistry.UserFollowListener receiver = new ProfileBroadcastReceiver(this);

    /**
     * 递减feed数量
     * 
     */
    public void decrementFeedCount(int count) {
        feedCount--;
    }

    /**
     * 加载feed数量, 关注数量, 粉丝数量
     * 
     */
    private void loadCounts() {
        // The three queries run independently. Each count listener writes its value only while the
        // counter is still 0, so a nonzero value set earlier by a count broadcast is kept.
        DatabaseAPI.getInstance().getFansDBAPI().queryFansCount(user.id, new FansCountListener(this));
        DatabaseAPI.getInstance().getFollowDBAPI().queryFollowCount(user.id, new FollowCountListener(this));
        DatabaseAPI.getInstance().getFeedDBAPI().queryFeedCount(user.id, new FeedCountListener(this));
    }

    /**
     * 获取userprofile
     * 
     */
    private void fetchProfile() {

        sdk.fetchUserProfile(user.id, new UserProfileListener(this));
    }

    /**
     * 关注用户
     */
    public void followUser(Listeners.OnResultListener listener) {
        // The caller's listener is wrapped together with this presenter, so the result can update
        // both.
        sdk.followUser(user, new FollowResultListener(this, listener));
    }

    /**
     * 取消关注用户
     */
    public void cancelFollowUser(Listeners.OnResultListener listener) {
        sdk.cancelFollowUser(user, new UnfollowResultListener(this, listener));
    }
    
    
    /***
     * 检测指定用户是否已经关注
     */
    public void checkFollowState() {
        // The follow state is read from the local follow cache, not from the server.
        DatabaseAPI.getInstance().getFollowDBAPI().isFollowed(user.id, new FollowStateListener(this));
    }

    public boolean isFollowCountZero() {
       return followCount == 0; 
    }
    
    public boolean isFansCountZero() {
        return  fansCount == 0; 
    }
}
