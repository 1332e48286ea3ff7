package com.umeng.comm.ui.presenter2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.MessageCount;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.Response;

import org.robolectric.Robolectric;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test fixture: an activity and the stand-in community, emptied. The community and the SDK's cache
 * outlive a test, so every id made here is new.
 */
final class Community {
    static int serial;
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final CommunitySDK sdk = CommunityFactory.getCommSDK(activity);

    Community() {
        sdk.users.clear();
        sdk.feeds.clear();
        sdk.comments.clear();
        sdk.likes.clear();
        sdk.topics.clear();
        sdk.albums.clear();
        sdk.followedUsers.clear();
        sdk.followedTopics.clear();
        sdk.unusableUsers.clear();
        sdk.unreadCount = new MessageCount();
        sdk.pageSize = 20;
        CommConfig.getConfig().loginedUser = new CommUser();
    }

    CommUser user(String name) {
        CommUser user = new CommUser();
        user.id = name + "-" + ++serial;
        user.name = name;
        sdk.users.put(user.id, user);
        return user;
    }

    CommUser login(String name) {
        CommConfig.getConfig().loginedUser = user(name);
        return CommConfig.getConfig().loginedUser;
    }

    FeedItem feed(CommUser creator, String text) {
        FeedItem feed = new FeedItem();
        feed.id = "feed-" + ++serial;
        feed.creator = creator;
        feed.text = text;
        feed.addTime = String.format("%06d", serial);
        sdk.feeds.put(feed.id, feed);
        return feed;
    }

    Comment comment(FeedItem feed, CommUser creator, String text) {
        Comment comment = new Comment();
        comment.id = "comment-" + ++serial;
        comment.feedId = feed.id;
        comment.creator = creator;
        comment.text = text;
        comment.createTime = String.format("%06d", serial);
        if (!sdk.comments.containsKey(feed.id)) {
            sdk.comments.put(feed.id, new ArrayList<Comment>());
        }
        sdk.comments.get(feed.id).add(comment);
        return comment;
    }

    Topic topic(String name) {
        Topic topic = new Topic();
        topic.id = "topic-" + ++serial;
        topic.name = name;
        sdk.topics.put(topic.id, topic);
        return topic;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A view of the given interfaces that writes down each call ("name arg ..."), keeps the list
     * that its get...() methods bind, and handles a response as an error when errCode isn't 0.
     */
    static final class View implements InvocationHandler {
        final List<String> calls = new ArrayList<String>();
        @SuppressWarnings("rawtypes")
        final List data = new ArrayList();
        Object proxy;

        View(Class<?>... types) {
            proxy = Proxy.newProxyInstance(types[0].getClassLoader(), types, this);
        }

        @SuppressWarnings("unchecked")
        <T> T as(Class<T> type) {
            return (T) proxy;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : "view";
            }
            if (name.startsWith("get")) {
                return data;
            }
            StringBuilder call = new StringBuilder(name);
            for (Object arg : args == null ? new Object[0] : args) {
                boolean plain = arg == null || arg instanceof String || arg instanceof Number
                        || arg instanceof Boolean;
                call.append(' ').append(plain ? arg : arg.getClass().getSimpleName());
            }
            calls.add(call.toString());
            return name.startsWith("handle") ? ((Response) args[0]).errCode != 0 : null;
        }
    }
}
