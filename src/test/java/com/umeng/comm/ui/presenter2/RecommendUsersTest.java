package com.umeng.comm.ui.presenter2;

import static com.umeng.comm.ui.presenter2.Community.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.ui.views.ListDataView;
import com.umeng.comm.ui.views.UserInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Recommended users: the community's or a topic's, their next page, follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class RecommendUsersTest {
    final Community c = new Community();
    final CommUser me = c.login("me");
    final CommUser bob = c.user("bob");
    final CommUser ann = c.user("ann");
    final Community.View view = new Community.View(ListDataView.class);
    final RecommendUsersPresenter presenter = new RecommendUsersPresenter(view.as(ListDataView.class));

    @Test
    public void listsTheCommunitysUsersAndAppendsTheNextPage() {
        CommUser carl = c.user("carl");
        c.sdk.pageSize = 2;
        presenter.attach(c.activity);
        idle();
        assertEquals(Arrays.asList(me, bob), view.data);
        presenter.loadMore();
        idle();
        assertEquals(Arrays.asList(me, bob, ann, carl), view.data);
        assertEquals(Arrays.asList("onRefreshStart", "notifyDataSetChanged", "onRefreshEnd",
                "onRefreshStart", "notifyDataSetChanged", "onRefreshEnd"), view.calls);
        presenter.detach();
    }

    @Test
    public void saysWhenATopicHasNoUsersOrIsGone() {
        Topic topic = c.topic("quiet");
        RecommendUsersPresenter ofTopic = new RecommendUsersPresenter(view.as(ListDataView.class), topic);
        ofTopic.attach(c.activity);
        idle();
        c.sdk.topics.clear();
        ofTopic.fetchData();
        idle();
        FeedItem feed = c.feed(ann, "loud");
        feed.topics.add(c.topic("loud"));
        new RecommendUsersPresenter(view.as(ListDataView.class), feed.topics.get(0)).attach(c.activity);
        idle();
        assertEquals(Arrays.asList("showToast 暂无推荐用户", "showToast 加载失败"),
                Arrays.asList(view.calls.get(1), view.calls.get(4)));
        assertEquals(Arrays.asList(ann), view.data);
        ofTopic.detach();
    }

    @Test
    public void followsAndUnfollowsFromTheList() {
        presenter.attach(c.activity);
        idle();
        ToggleButton button = new ToggleButton(c.activity);
        button.setChecked(true);
        presenter.follow(bob, button);
        idle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bob.extraData.getBoolean("is_focused"));
        assertTrue(c.sdk.followedUsers.get(me.id).contains(bob.id));
        presenter.follow(bob, button);
        idle();
        assertEquals("你已经关注了该用户", ShadowToast.getTextOfLatestToast());

        button.setChecked(false);
        presenter.unfollow(bob, button);
        idle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isChecked());
        assertFalse(bob.extraData.getBoolean("is_focused"));
        presenter.unfollow(bob, button);
        idle();
        assertEquals("你还没有关注该用户", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isChecked());

        // A user no longer in the list.
        presenter.follow(ann, button);
        idle();
        view.data.remove(ann);
        presenter.unfollow(ann, button);
        idle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        button.setChecked(true);
        presenter.follow(me, button);
        assertEquals("不能关注或取消关注自己", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isChecked());
        presenter.detach();
    }

    @Test
    public void rowsFollowWhatAProfileDoes() {
        presenter.attach(c.activity);
        idle();
        UserProfilePresenter profile = new UserProfilePresenter(c.activity,
                new Community.View(UserInfoView.class).as(UserInfoView.class), bob);
        Listeners.OnResultListener ignore = new Listeners.OnResultListener() {
            @Override
            public void onResult(int status) {
            }
        };
        profile.followUser(ignore);
        idle();
        assertTrue(bob.extraData.getBoolean("is_focused"));
        presenter.detach();
        profile.cancelFollowUser(ignore);
        idle();
        assertTrue(bob.extraData.getBoolean("is_focused"));
    }
}
