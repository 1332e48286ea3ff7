package com.umeng.comm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.ui.presenter2.LikePresenter;
import com.umeng.comm.ui.presenter2.TopicFollowPresenter;
import com.umeng.comm.ui.presenter2.UnreadCountPresenter;
import com.umeng.comm.ui.views.LikeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The README's example: fills the stand-in community and drives three presenters with small views. */
@RunWith(RobolectricTestRunner.class)
public class CommunityExampleTest {

    @Test
    public void example() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> log = new ArrayList<String>();

        // The community: Ann (logged in) and Bob, Bob's feed, a topic, Ann's unread mentions.
        CommunitySDK sdk = CommunityFactory.getCommSDK(activity);
        CommUser ann = new CommUser();
        ann.id = "ann";
        ann.name = "Ann";
        CommUser bob = new CommUser();
        bob.id = "bob";
        sdk.users.put(ann.id, ann);
        sdk.users.put(bob.id, bob);
        CommConfig.getConfig().loginedUser = ann;
        FeedItem feed = new FeedItem();
        feed.id = "hello";
        feed.creator = bob;
        sdk.feeds.put(feed.id, feed);
        Topic topic = new Topic();
        topic.id = "cats";
        sdk.topics.put(topic.id, topic);
        sdk.unreadCount.atCount = 2;

        // Ann likes Bob's feed.
        LikePresenter likes = new LikePresenter(new LikeView() {
            @Override
            public void updateLikeView(String likeCount) {
                log.add("likes: " + likeCount);
            }

            @Override
            public void like(boolean liked) {
                log.add(liked ? "liked" : "not liked");
            }
        });
        likes.setFeed(feed);
        likes.attach(activity);
        likes.addLike(ann.name);
        // Ann follows the topic, and her unread count is fetched.
        new TopicFollowPresenter(activity, followed -> log.add("follows topic: " + followed))
                .followTopic(topic);
        new UnreadCountPresenter(count -> log.add("unread mentions: " + count.atCount)).attach(activity);

        // The community answers on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(log);
        assertEquals(Arrays.asList("liked", "likes: 1", "follows topic: true", "unread mentions: 2"), log);
    }
}
