package com.umeng.comm.ui.presenter2;

import static com.umeng.comm.ui.presenter2.Community.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.ui.views.ToggleButtonView;
import com.umeng.comm.ui.views.TopicListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Following topics with their error codes; the topic list: cache, refresh, next page, search. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest implements Listeners.OnResultListener {
    final Community c = new Community();
    final CommUser me = c.login("me");
    final Topic cats = c.topic("Cats");
    final Topic dogs = c.topic("Dogs");
    final List<Integer> results = new ArrayList<Integer>();

    @Override
    public void onResult(int status) {
        results.add(status);
    }

    void check(String toast, String toggle, Community.View view) {
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(toggle, view.calls.isEmpty() ? null : view.calls.remove(0));
        assertTrue(view.calls.isEmpty());
    }

    @Test
    public void followsAndUnfollowsTopicsWithErrorCodes() {
        Community.View view = new Community.View(ToggleButtonView.class);
        TopicFollowPresenter presenter = new TopicFollowPresenter(c.activity, view.as(ToggleButtonView.class));
        presenter.followTopic(cats);
        check("话题关注成功", "setToggleButtonStatus true", view);
        presenter.checkTopicExists(cats.id, this);
        presenter.followTopic(cats);
        check("你已经关注了该话题", "setToggleButtonStatus true", view);
        presenter.cancelFollowTopic(cats);
        check("已取消关注话题", "setToggleButtonStatus false", view);
        presenter.checkTopicExists(cats.id, this);
        presenter.cancelFollowTopic(cats);
        check("你还没有关注该话题", "setToggleButtonStatus false", view);
        assertEquals(Arrays.asList(1, 0), results);

        c.sdk.topics.remove(cats.id);
        int toasts = ShadowToast.shownToastCount();
        presenter.cancelFollowTopic(cats);
        check("该话题已被删除", null, view);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        presenter.followTopic(cats);
        check("该话题已被删除", null, view);

        CommConfig.getConfig().loginedUser = new CommUser();
        presenter.followTopic(dogs);
        check("话题关注失败", "setToggleButtonStatus false", view);
        presenter.cancelFollowTopic(dogs);
        check("取消关注话题失败", "setToggleButtonStatus true", view);
    }

    @Test
    public void listsCachedTopicsThenRefreshesAndPages() {
        Topic birds = c.topic("Birds");
        new TopicFollowPresenter(c.activity, new Community.View(ToggleButtonView.class)
                .as(ToggleButtonView.class)).followTopic(birds);
        idle();
        c.sdk.pageSize = 2;
        Community.View view = new Community.View(TopicListView.class);
        TopicPresenter presenter = new TopicPresenter(view.as(TopicListView.class));
        presenter.attach(c.activity);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList(birds), view.data);
        idle();
        assertEquals(Arrays.asList(cats, dogs), view.data);
        presenter.loadMore();
        idle();
        assertEquals(Arrays.asList(cats, dogs, birds), view.data);
        view.calls.clear();
        presenter.loadMore();
        idle();
        assertEquals(Arrays.asList("onRefreshEnd"), view.calls);
        presenter.detach();
    }

    @Test
    public void refreshesToNoTopicsAndSearches() throws Exception {
        Community.View view = new Community.View(TopicListView.class);
        TopicPresenter presenter = new TopicPresenter(view.as(TopicListView.class));
        presenter.attach(c.activity);
        idle();
        presenter.searchTopic("og").get();
        idle();
        assertEquals(Arrays.asList(dogs), view.data);

        c.sdk.topics.clear();
        view.calls.clear();
        presenter.fetchData();
        idle();
        assertEquals(Arrays.asList("onRefreshStart", "handlerResponse TopicResponse",
                "notifyDataSetChanged", "onRefreshEnd"), view.calls);
        assertTrue(view.data.isEmpty());
        presenter.detach();
        assertTrue(presenter.searcher.isStopped());
    }
}
