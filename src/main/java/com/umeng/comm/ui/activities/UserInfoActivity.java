package com.umeng.comm.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.presenter2.UserProfilePresenter;
import com.umeng.comm.ui.views.UserInfoView;

/**
 * 用户详情页：the user of extra "user", with feed, follow and fan counts and a follow button.
 */
public class UserInfoActivity extends Activity implements UserInfoView, View.OnClickListener,
        Listeners.OnResultListener {

    UserProfilePresenter presenter;
    TextView nameView;
    TextView countsView;
    ToggleButton followButton;
    int feedCount;
    int followCount;
    int fansCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommUser user = (CommUser) getIntent().getSerializableExtra("user");
        presenter = new UserProfilePresenter(this, this, user);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        nameView.setText(user.name);
        countsView = new TextView(this);
        followButton = new ToggleButton(this);
        followButton.setTextOn(ResFinder.getString("umeng_comm_followed"));
        followButton.setTextOff(ResFinder.getString("umeng_comm_follow"));
        followButton.setChecked(false);
        followButton.setOnClickListener(this);
        followButton.setVisibility(CommonUtils.isMyself(user) ? View.GONE : View.VISIBLE);
        layout.addView(nameView);
        layout.addView(countsView);
        layout.addView(followButton);
        setContentView(layout);
        showCounts();
        presenter.restoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.loadCache();
        super.onDestroy();
    }

    /** The button is already toggled: follow when it turned on, else unfollow. */
    @Override
    public void onClick(View v) {
        followButton.setEnabled(false);
        if (followButton.isChecked()) {
            presenter.followUser(this);
        } else {
            presenter.cancelFollowUser(this);
        }
    }

    @Override
    public void onResult(int status) {
        followButton.setEnabled(true);
    }

    @Override
    public void updateFollowTextView(int count) {
        followCount = count;
        showCounts();
    }

    @Override
    public void updateFeedTextView(int count) {
        feedCount = count;
        showCounts();
    }

    @Override
    public void updateFansTextView(int count) {
        fansCount = count;
        showCounts();
    }

    @Override
    public void setupUserInfo(CommUser userInfo) {
        nameView.setText(userInfo.name);
    }

    @Override
    public void setToggleButtonStatus(boolean isFollowed) {
        followButton.setChecked(isFollowed);
    }

    @Override
    public boolean handlerResponse(AbsResponse<?> result) {
        return NetworkUtils.handleResponse(this, result);
    }

    private void showCounts() {
        countsView.setText(String.format(ResFinder.getString("umeng_comm_user_counts"), feedCount,
                followCount, fansCount));
    }
}
