/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the SDK's local cache of feeds, comments, likes, followed topics and followed users, kept in
 * memory. Loads and counts answer their listener on the main thread.
 */
package com.umeng.comm.core.db.ctrl.impl;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.MainThread;
import com.umeng.comm.core.listeners.Listeners.FetchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseAPI {

    private static final DatabaseAPI INSTANCE = new DatabaseAPI();

    private final FeedDBAPI feedAPI = new FeedDBAPI();
    private final LikeDBAPI likeAPI = new LikeDBAPI();
    private final CommentDBAPI commentAPI = new CommentDBAPI();
    private final TopicDBAPI topicAPI = new TopicDBAPI();
    private final FollowDBAPI followAPI = new FollowDBAPI();

    public static DatabaseAPI getInstance() {
        return INSTANCE;
    }

    public FeedDBAPI getFeedDBAPI() {
        return feedAPI;
    }

    public LikeDBAPI getLikeDBAPI() {
        return likeAPI;
    }

    public CommentDBAPI getCommentAPI() {
        return commentAPI;
    }

    public TopicDBAPI getTopicDBAPI() {
        return topicAPI;
    }

    /** Fans are the follow relations read the other way, so the follow table answers them. */
    public FollowDBAPI getFansDBAPI() {
        return followAPI;
    }

    public FollowDBAPI getFollowDBAPI() {
        return followAPI;
    }

    private static String loginedUserId() {
        return CommConfig.getConfig().loginedUser.id;
    }

    private static <T> List<T> copyOf(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /** Cached feeds by id, in the order they were first saved. */
    public class FeedDBAPI {
        private final Map<String, FeedItem> feeds = new LinkedHashMap<String, FeedItem>();

        public void saveFeedToDB(FeedItem feed) {
            feeds.put(feed.id, feed);
        }

        public void saveFeedsToDB(List<FeedItem> list) {
            for (FeedItem feed : list) {
                saveFeedToDB(feed);
            }
        }

        public void deleteFeedFromDB(String feedId) {
            feeds.remove(feedId);
            commentAPI.comments.remove(feedId);
            likeAPI.likes.remove(feedId);
        }

        /** Number of cached feeds the user wrote. */
        public void queryFeedCount(String uid, FetchListener<Integer> listener) {
            int count = 0;
            for (FeedItem feed : feeds.values()) {
                if (feed.creator != null && uid.equals(feed.creator.id)) {
                    count++;
                }
            }
            MainThread.answer(listener, count);
        }

        /** Drops the cached feeds of a user no longer followed. */
        public void deleteFriendFeed(String uid) {
            for (Iterator<FeedItem> it = feeds.values().iterator(); it.hasNext();) {
                FeedItem feed = it.next();
                if (feed.creator != null && uid.equals(feed.creator.id)) {
                    it.remove();
                }
            }
        }
    }

    /** Cached likes by feed id. */
    public class LikeDBAPI {
        private final Map<String, List<Like>> likes = new HashMap<String, List<Like>>();

        /** Keeps the feed's likes as they are now. */
        public void saveLikesToDB(FeedItem feed) {
            likes.put(feed.id, copyOf(feed.likes));
        }

        public void loadLikesFromDB(FeedItem feed, FetchListener<List<Like>> listener) {
            MainThread.answer(listener, copyOf(likes.get(feed.id)));
        }
    }

    /** Cached comments by feed id. */
    public class CommentDBAPI {
        private final Map<String, List<Comment>> comments = new HashMap<String, List<Comment>>();

        /** Keeps the feed's comments as they are now. */
        public void saveCommentsToDB(FeedItem feed) {
            comments.put(feed.id, copyOf(feed.comments));
        }

        public void loadCommentsFromDB(String feedId, FetchListener<List<Comment>> listener) {
            MainThread.answer(listener, copyOf(comments.get(feedId)));
        }

        public void deleteCommentsFromDB(String commentId) {
            for (List<Comment> list : comments.values()) {
                for (Iterator<Comment> it = list.iterator(); it.hasNext();) {
                    if (commentId.equals(it.next().id)) {
                        it.remove();
                    }
                }
            }
        }
    }

    /** Cached followed topics by user id. */
    public class TopicDBAPI {
        private final Map<String, List<Topic>> topics = new HashMap<String, List<Topic>>();

        public void loadTopicsFromDB(String uid, FetchListener<List<Topic>> listener) {
            MainThread.answer(listener, copyOf(topics.get(uid)));
        }

        public void saveFollowedTopicToDB(String uid, Topic topic) {
            List<Topic> list = topics.get(uid);
            if (list == null) {
                list = new ArrayList<Topic>();
                topics.put(uid, list);
            }
            if (!list.contains(topic)) {
                list.add(topic);
            }
        }

        /** Drops the topic from the logged-in user's followed topics. */
        public void deleteTopicFromDB(String topicId) {
            List<Topic> list = topics.get(loginedUserId());
            if (list != null) {
                list.remove(topicOf(topicId));
            }
        }

        /** Drops a topic that no longer exists: from every user, with its cached feeds. */
        public void deleteTopicDataFromDB(String topicId) {
            Topic topic = topicOf(topicId);
            for (List<Topic> list : topics.values()) {
                list.remove(topic);
            }
            for (FeedItem feed : new ArrayList<FeedItem>(feedAPI.feeds.values())) {
                if (feed.topics.contains(topic)) {
                    feedAPI.deleteFeedFromDB(feed.id);
                }
            }
        }

        private Topic topicOf(String topicId) {
            Topic topic = new Topic();
            topic.id = topicId;
            return topic;
        }
    }

    /** Cached follow relations: the users each user follows, by user id. */
    public class FollowDBAPI {
        private final Map<String, List<CommUser>> follows = new HashMap<String, List<CommUser>>();

        /** The logged-in user now follows the user. */
        public void follow(CommUser user) {
            List<CommUser> list = follows.get(loginedUserId());
            if (list == null) {
                list = new ArrayList<CommUser>();
                follows.put(loginedUserId(), list);
            }
            if (!list.contains(user)) {
                list.add(user);
            }
        }

        public void unfollow(CommUser user) {
            List<CommUser> list = follows.get(loginedUserId());
            if (list != null) {
                list.remove(user);
            }
        }

        /** Answers the user in a one-element list when the logged-in user follows them, else []. */
        public void isFollowed(String uid, FetchListener<List<CommUser>> listener) {
            List<CommUser> found = new ArrayList<CommUser>();
            for (CommUser user : copyOf(follows.get(loginedUserId()))) {
                if (uid.equals(user.id)) {
                    found.add(user);
                }
            }
            MainThread.answer(listener, found);
        }

        public void queryFollowCount(String uid, FetchListener<Integer> listener) {
            MainThread.answer(listener, copyOf(follows.get(uid)).size());
        }

        /** Number of cached users who follow the user. */
        public void queryFansCount(String uid, FetchListener<Integer> listener) {
            int count = 0;
            for (List<CommUser> list : follows.values()) {
                for (CommUser user : list) {
                    if (uid.equals(user.id)) {
                        count++;
                    }
                }
            }
            MainThread.answer(listener, count);
        }
    }
}
