package com.umeng.comm.ui.presenter2;

import static com.umeng.comm.ui.presenter2.Community.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.ui.activities.UserInfoActivity;
import com.umeng.comm.ui.views.ToggleButtonView;
import com.umeng.comm.ui.views.UserInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** A user's profile: counts, follow and unfollow with their error codes, and live updates of one's own. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest implements Listeners.OnResultListener {
    final Community c = new Community();
    final CommUser me = c.login("me");
    final CommUser bob = c.user("bob");
    final List<Integer> results = new ArrayList<Integer>();

    @Override
    public void onResult(int status) {
        results.add(status);
    }

    UserProfilePresenter profile(Community.View view, CommUser user) {
        UserProfilePresenter presenter = new UserProfilePresenter(c.activity, view.as(UserInfoView.class), user);
        presenter.restoreState(null);
        idle();
        view.calls.clear();
        return presenter;
    }

    @Test
    public void showsCountsAndUnfollowsFromTheProfileScreen() {
        CommUser ann = c.user("ann");
        c.feed(bob, "one");
        c.feed(bob, "two");
        c.sdk.followedUsers.put(bob.id, new HashSet<String>(Arrays.asList(ann.id)));
        c.sdk.followedUsers.put(me.id, new HashSet<String>(Arrays.asList(bob.id)));
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(c.activity, UserInfoActivity.class).putExtra("user", bob)).setup();
        idle();
        LinearLayout layout = FeedOpenTest.content(controller.get().findViewById(android.R.id.content));
        assertEquals("bob", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("2 条动态 · 1 关注 · 1 粉丝", ((TextView) layout.getChildAt(1)).getText().toString());
        ToggleButton follow = (ToggleButton) layout.getChildAt(2);
        assertTrue(follow.isChecked());

        follow.performClick();
        assertFalse(follow.isEnabled());
        idle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(c.sdk.followedUsers.get(me.id).contains(bob.id));
        assertTrue(follow.isEnabled());
        assertFalse(follow.isChecked());
        controller.destroy();
    }

    @Test
    public void followsAndUnfollowsWithErrorCodes() {
        Community.View view = new Community.View(UserInfoView.class);
        UserProfilePresenter presenter = profile(view, bob);
        String[] expected = {"关注成功", "你已经关注了该用户", "已取消关注", "你还没有关注该用户"};
        presenter.followUser(this);
        idle();
        assertEquals(expected[0], ShadowToast.getTextOfLatestToast());
        presenter.followUser(this);
        idle();
        assertEquals(expected[1], ShadowToast.getTextOfLatestToast());
        assertTrue(c.sdk.followedUsers.get(me.id).contains(bob.id));
        presenter.cancelFollowUser(this);
        idle();
        assertEquals(expected[2], ShadowToast.getTextOfLatestToast());
        presenter.cancelFollowUser(this);
        idle();
        assertEquals(expected[3], ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("setToggleButtonStatus true", "setToggleButtonStatus true",
                "setToggleButtonStatus false", "setToggleButtonStatus false"), view.calls);

        c.sdk.users.remove(bob.id);
        presenter.followUser(this);
        presenter.cancelFollowUser(this);
        idle();
        assertEquals(Arrays.asList("setToggleButtonStatus false", "setToggleButtonStatus true"),
                view.calls.subList(4, 6));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), results);
        presenter.loadCache();
    }

    @Test
    public void ownProfileFollowsCountsAndTopicsLive() {
        FeedItem mine = c.feed(me, "mine");
        Community.View myView = new Community.View(UserInfoView.class);
        UserProfilePresenter myProfile = profile(myView, me);
        UserProfilePresenter bobsProfile = profile(new Community.View(UserInfoView.class), bob);
        bobsProfile.followUser(this);
        idle();
        assertEquals(Arrays.asList("updateFollowTextView 1"), myView.calls);

        FeedOperationPresenter operation = new FeedOperationPresenter(null, mine);
        operation.attach(c.activity);
        operation.deleteFeed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("updateFeedTextView 0", myView.calls.get(1));

        Topic topic = c.topic("cats");
        new TopicFollowPresenter(c.activity, new Community.View(ToggleButtonView.class).as(ToggleButtonView.class)).followTopic(topic);
        idle();
        assertEquals(Arrays.asList(topic), myProfile.topics);

        myProfile.loadCache();
        bobsProfile.cancelFollowUser(this);
        idle();
        assertEquals(2, myView.calls.size());
        bobsProfile.loadCache();
    }
}
