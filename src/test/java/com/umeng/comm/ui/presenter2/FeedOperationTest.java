package com.umeng.comm.ui.presenter2;

import static com.umeng.comm.ui.presenter2.Community.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.views.FeedDetailView;
import com.umeng.comm.ui.views.FeedListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** One feed fetched, deleted and reported; the @-feed, topic-feed and posted-comment lists. */
@RunWith(RobolectricTestRunner.class)
public class FeedOperationTest {
    final Community c = new Community();
    final CommUser me = c.login("me");
    final CommUser bob = c.user("bob");
    final Community.View view = new Community.View(FeedDetailView.class, FeedListView.class);

    FeedOperationPresenter operate(FeedItem feed) {
        FeedOperationPresenter presenter = new FeedOperationPresenter(view.as(FeedDetailView.class), feed);
        presenter.attach(c.activity);
        return presenter;
    }

    static void answerDelete(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void fetchesAFeedOrFails() {
        FeedItem feed = c.feed(bob, "hello");
        FeedOperationPresenter presenter = operate(null);
        presenter.fetchFeedWithId(feed.id);
        presenter.fetchFeedWithId("nothing");
        idle();
        assertEquals(Arrays.asList("showLoading true", "showLoading true",
                "showLoading false", "handleResponse FeedItemResponse", "fetchDataComplete FeedItem",
                "showLoading false", "handleResponse FeedItemResponse", "fetchFeedFaild"), view.calls);
    }

    @Test
    public void deletesAFeedAfterConfirming() {
        FeedItem feed = c.feed(me, "oops");
        FeedOperationPresenter presenter = operate(feed);
        presenter.deleteFeed();
        answerDelete(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(c.sdk.feeds.containsKey(feed.id));
        presenter.deleteFeed();
        answerDelete(AlertDialog.BUTTON_POSITIVE);
        assertFalse(c.sdk.feeds.containsKey(feed.id));
        assertEquals(Arrays.asList("deleteFeedSuccess"), view.calls);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        presenter.deleteFeed();
        answerDelete(AlertDialog.BUTTON_POSITIVE);
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        c.sdk.unusableUsers.add(me.id);
        presenter.deleteFeed();
        answerDelete(AlertDialog.BUTTON_POSITIVE);
        assertEquals("你的账号已不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(1, view.calls.size());
    }

    @Test
    public void reportsAFeedOnceAndOnlyWhenLoggedIn() {
        FeedOperationPresenter presenter = operate(c.feed(bob, "spam"));
        presenter.spammerFeed();
        idle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        presenter.spammerFeed();
        idle();
        assertEquals("你已经举报过了", ShadowToast.getTextOfLatestToast());
        CommConfig.getConfig().loginedUser = new CommUser();
        presenter.spammerFeed();
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void listsFeedsThatMentionMeNewestFirst() {
        FeedItem old = c.feed(bob, "@me hi");
        FeedItem other = c.feed(bob, "no one");
        FeedItem recent = c.feed(bob, "@me again");
        old.atFriends.add(me);
        recent.atFriends.add(me);
        new AtFeedsPresenter(view.as(FeedListView.class)).attach(c.activity);
        idle();
        assertEquals(Arrays.asList(recent, old), view.data);
        assertEquals(Arrays.asList("onRefreshStart", "onRefreshEnd", "handleResponse FeedsResponse",
                "notifyDataSetChanged"), view.calls);
    }

    @Test
    public void listsATopicsFeedsOrClearsWhenNoneOrKeepsOnError() {
        CommUser ann = c.user("ann");
        FeedItem inTopic = c.feed(ann, "about cats");
        c.feed(bob, "about dogs");
        inTopic.topics.add(c.topic("cats"));
        TopicFeedPresenter presenter = new TopicFeedPresenter(view.as(FeedListView.class));
        presenter.setId(inTopic.topics.get(0).id);
        presenter.attach(c.activity);
        idle();
        assertEquals(Arrays.asList(inTopic), view.data);

        inTopic.topics.clear();
        view.calls.clear();
        presenter.fetchData();
        idle();
        assertEquals("clearListView", view.calls.get(view.calls.size() - 1));
        presenter.setId("deleted");
        view.calls.clear();
        presenter.fetchData();
        idle();
        assertEquals(Arrays.asList("onRefreshStart", "onRefreshEnd", "handleResponse FeedsResponse"), view.calls);
        assertEquals(Arrays.asList(inTopic), view.data);
    }

    @Test
    public void listsMyCommentsWithTheirFeeds() {
        FeedItem feed = c.feed(bob, "question");
        c.comment(feed, me, "answer");
        c.comment(feed, bob, "thanks");
        c.comment(feed, me, "welcome");
        new PostedCommentsPresenter(view.as(FeedListView.class)).attach(c.activity);
        idle();
        assertEquals(2, view.data.size());
        FeedItem newest = (FeedItem) view.data.get(0);
        assertEquals(Arrays.asList("welcome", feed), Arrays.asList(newest.text, newest.sourceFeed));
        assertEquals("answer", ((FeedItem) view.data.get(1)).text);
    }
}
