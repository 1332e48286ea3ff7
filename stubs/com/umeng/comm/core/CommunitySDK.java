/*
 * Stand-in for the community SDK core, a community held in memory on this machine, in place of
 * the remote community server. The caller fills it (users, feeds, comments, likes, topics, albums,
 * follow relations, unread counts); each call reads or changes it for the logged-in user
 * (CommConfig.loginedUser) and answers its listener on the main thread, onStart then onComplete.
 * Lists come in pages of pageSize; fetchNextPageData serves the rest.
 */
package com.umeng.comm.core;

import android.text.TextUtils;

import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.beans.MessageCount;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.MainThread;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.LikesResponse;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.nets.responses.MsgCountResponse;
import com.umeng.comm.core.nets.responses.ProfileResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommunitySDK {

    public static final int USER_ALREADY_FOLLOWED = 10007;
    public static final int USER_UNUSABLE = 10011;
    public static final int TOPIC_ALREADY_FOLLOWED = 30001;
    public static final int TOPIC_DELETED = 30002;
    public static final int TOPIC_NOT_FOLLOWED = 30005;
    public static final int ALREADY_REPORTED = 40002;
    public static final int USER_NOT_FOLLOWED = 110000;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_FOUND = 404;

    /** Everything below is the community; the caller fills it. */
    public final Map<String, CommUser> users = new LinkedHashMap<String, CommUser>();
    /** Feeds by id, oldest first. */
    public final Map<String, FeedItem> feeds = new LinkedHashMap<String, FeedItem>();
    /** Comments and likes by feed id, oldest first. */
    public final Map<String, List<Comment>> comments = new HashMap<String, List<Comment>>();
    public final Map<String, List<Like>> likes = new HashMap<String, List<Like>>();
    public final Map<String, Topic> topics = new LinkedHashMap<String, Topic>();
    /** Albums by album id. */
    public final Map<String, List<AlbumItem>> albums = new HashMap<String, List<AlbumItem>>();
    /** Ids of the users, and of the topics, that each user follows, by user id. */
    public final Map<String, Set<String>> followedUsers = new HashMap<String, Set<String>>();
    public final Map<String, Set<String>> followedTopics = new HashMap<String, Set<String>>();
    /** Ids of the users who may no longer act. */
    public final Set<String> unusableUsers = new HashSet<String>();
    /** The logged-in user's unread counts. */
    public MessageCount unreadCount = new MessageCount();
    public int pageSize = 20;

    /** "user id/feed or comment id" of each report. */
    private final Set<String> reports = new HashSet<String>();
    /** The items not yet served, by next-page address. */
    private final Map<String, List<?>> pages = new HashMap<String, List<?>>();
    private int lastId;
    private long lastTime;

    // ------------------------------------------------------------------ feeds

    public void fetchFeedWithId(String feedId, FetchListener<FeedItemResponse> listener) {
        FeedItemResponse response = new FeedItemResponse();
        response.result = feeds.get(feedId);
        if (response.result == null) {
            response.errCode = NOT_FOUND;
        } else {
            response.result.commentCount = listOf(comments, feedId).size();
        }
        MainThread.answerFromServer(listener, response);
    }

    /** Feeds that mention the logged-in user, newest first, from index start. */
    public void fetchBeAtFeeds(int start, FetchListener<FeedsResponse> listener) {
        List<FeedItem> found = new ArrayList<FeedItem>();
        for (FeedItem feed : feeds.values()) {
            if (feed.atFriends.contains(me())) {
                found.add(0, feed);
            }
        }
        answerPage(listener, new FeedsResponse(), 0, from(found, start));
    }

    /** Feeds of a topic, newest first. */
    public void fetchTopicFeed(String topicId, FetchListener<FeedsResponse> listener) {
        List<FeedItem> found = new ArrayList<FeedItem>();
        Topic topic = topics.get(topicId);
        for (FeedItem feed : feeds.values()) {
            if (topic != null && feed.topics.contains(topic)) {
                found.add(0, feed);
            }
        }
        answerPage(listener, new FeedsResponse(), topic == null ? TOPIC_DELETED : 0, found);
    }

    public void deleteFeed(String feedId, FetchListener<Response> listener) {
        int code = checkFound(feeds.containsKey(feedId));
        if (code == 0) {
            feeds.remove(feedId);
            comments.remove(feedId);
            likes.remove(feedId);
        }
        answer(listener, new Response(), code);
    }

    public void spammerFeed(String feedId, FetchListener<SimpleResponse> listener) {
        answer(listener, new SimpleResponse(), report(feedId, feeds.containsKey(feedId)));
    }

    // ------------------------------------------------------------------ comments and likes

    /** A feed's comments, newest first. */
    public void fetchFeedComments(String feedId, FetchListener<CommentResponse> listener) {
        answerPage(listener, new CommentResponse(), feeds.containsKey(feedId) ? 0 : NOT_FOUND,
                newestFirst(listOf(comments, feedId)));
    }

    /**
     * The logged-in user's comments, newest first, from index start; each comes as a feed with the
     * comment's id, text, creator and time, whose sourceFeed is the feed commented on.
     */
    public void fetchPostedComments(int start, FetchListener<FeedsResponse> listener) {
        List<FeedItem> found = new ArrayList<FeedItem>();
        for (List<Comment> list : comments.values()) {
            for (Comment comment : list) {
                if (me().equals(comment.creator)) {
                    FeedItem item = new FeedItem();
                    item.id = comment.id;
                    item.text = comment.text;
                    item.creator = comment.creator;
                    item.addTime = comment.createTime;
                    item.sourceFeed = feeds.get(comment.feedId);
                    found.add(item);
                }
            }
        }
        Collections.sort(found, Comparator.comparing((FeedItem f) -> f.addTime,
                Comparator.nullsLast(Comparator.<String>reverseOrder())));
        answerPage(listener, new FeedsResponse(), 0, from(found, start));
    }

    /**
     * The logged-in user forwards forward.sourceFeed with forward's text; forward gets its id,
     * creator and time, and is the answer's result.
     */
    public void forwardFeed(FeedItem forward, FetchListener<FeedItemResponse> listener) {
        FeedItemResponse response = new FeedItemResponse();
        int code = checkFound(forward.sourceFeed != null && feeds.containsKey(forward.sourceFeed.id));
        if (code == 0) {
            forward.id = newId("feed");
            forward.creator = me();
            forward.addTime = now();
            feeds.put(forward.id, forward);
            response.result = forward;
        }
        answer(listener, response, code);
    }

    /**
     * Posts the comment on the feed named by its feedId, by the logged-in user; the comment gets
     * its id, creator and time, and the answer's result is its id.
     */
    public void postComment(Comment comment, FetchListener<SimpleResponse> listener) {
        SimpleResponse response = new SimpleResponse();
        int code = checkFound(feeds.containsKey(comment.feedId));
        if (code == 0) {
            comment.id = newId("comment");
            comment.creator = me();
            comment.createTime = now();
            listOf(comments, comment.feedId).add(comment);
            response.result = comment.id;
        }
        answer(listener, response, code);
    }

    public void deleteComment(String commentId, FetchListener<Response> listener) {
        Comment comment = findComment(commentId);
        int code = checkFound(comment != null);
        if (code == 0) {
            listOf(comments, comment.feedId).remove(comment);
        }
        answer(listener, new Response(), code);
    }

    public void spammerComment(String commentId, FetchListener<Response> listener) {
        answer(listener, new Response(), report(commentId, findComment(commentId) != null));
    }

    /** A feed's likes, newest first. */
    public void fetchFeedLikes(String feedId, FetchListener<LikesResponse> listener) {
        answerPage(listener, new LikesResponse(), feeds.containsKey(feedId) ? 0 : NOT_FOUND,
                newestFirst(listOf(likes, feedId)));
    }

    /** The logged-in user likes the feed; the answer's result is the id of the like. */
    public void likeFeed(String feedId, FetchListener<SimpleResponse> listener) {
        SimpleResponse response = new SimpleResponse();
        int code = checkFound(feeds.containsKey(feedId));
        if (code == 0) {
            for (Like like : listOf(likes, feedId)) {
                if (me().equals(like.creator)) {
                    response.result = like.id;
                }
            }
            if (response.result == null) {
                Like like = new Like();
                like.id = newId("like");
                like.feedId = feedId;
                like.creator = me();
                listOf(likes, feedId).add(like);
                response.result = like.id;
            }
        }
        answer(listener, response, code);
    }

    public void unlikeFeed(String feedId, String likeId, FetchListener<Response> listener) {
        Like like = new Like();
        like.id = likeId;
        int code = checkFound(listOf(likes, feedId).contains(like));
        if (code == 0) {
            listOf(likes, feedId).remove(like);
        }
        answer(listener, new Response(), code);
    }

    // ------------------------------------------------------------------ users

    /** Registers the user if new; the answer's result is the community's user of that id. */
    public void login(CommUser user, FetchListener<LoginResponse> listener) {
        LoginResponse response = new LoginResponse();
        if (TextUtils.isEmpty(user.id)) {
            answer(listener, response, NOT_FOUND);
            return;
        }
        if (!users.containsKey(user.id)) {
            users.put(user.id, user);
        }
        response.result = users.get(user.id);
        answer(listener, response, unusableUsers.contains(user.id) ? USER_UNUSABLE : 0);
    }

    public void fetchUserProfile(String uid, FetchListener<ProfileResponse> listener) {
        ProfileResponse response = new ProfileResponse();
        response.result = users.containsKey(uid) ? users.get(uid) : new CommUser();
        response.hasFollowed = setOf(followedUsers, me().id).contains(uid);
        for (FeedItem feed : feeds.values()) {
            if (feed.creator != null && uid.equals(feed.creator.id)) {
                response.mFeedsCount++;
            }
        }
        response.mFollowedUserCount = setOf(followedUsers, uid).size();
        for (Set<String> followed : followedUsers.values()) {
            if (followed.contains(uid)) {
                response.mFansCount++;
            }
        }
        answer(listener, response, users.containsKey(uid) ? 0 : NOT_FOUND);
    }

    /**
     * The users who wrote in the topic, or all users when topicId is null; each carries
     * extraData "is_focused": whether the logged-in user follows them.
     */
    public void fetchActiveUsers(String topicId, FetchListener<FansResponse> listener) {
        List<CommUser> found = new ArrayList<CommUser>();
        Topic topic = topicId == null ? null : topics.get(topicId);
        if (topicId == null) {
            found.addAll(users.values());
        } else {
            for (FeedItem feed : feeds.values()) {
                if (topic != null && feed.topics.contains(topic) && feed.creator != null
                        && !found.contains(feed.creator)) {
                    found.add(feed.creator);
                }
            }
        }
        for (CommUser user : found) {
            user.extraData.putBoolean("is_focused", setOf(followedUsers, me().id).contains(user.id));
        }
        int code = topicId != null && topic == null ? TOPIC_DELETED : 0;
        answerPage(listener, new FansResponse(), code, found);
    }

    public void followUser(CommUser user, FetchListener<Response> listener) {
        int code = checkFound(users.containsKey(user.id));
        if (code == 0 && !setOf(followedUsers, me().id).add(user.id)) {
            code = USER_ALREADY_FOLLOWED;
        }
        answer(listener, new Response(), code);
    }

    public void cancelFollowUser(CommUser user, FetchListener<Response> listener) {
        int code = checkFound(users.containsKey(user.id));
        if (code == 0 && !setOf(followedUsers, me().id).remove(user.id)) {
            code = USER_NOT_FOLLOWED;
        }
        answer(listener, new Response(), code);
    }

    public void fetchUnReadMessageCount(FetchListener<MsgCountResponse> listener) {
        MsgCountResponse response = new MsgCountResponse();
        response.result = unreadCount;
        answer(listener, response, checkFound(true));
    }

    // ------------------------------------------------------------------ topics

    /** All topics, each marked with whether the logged-in user follows it. */
    public void fetchTopics(FetchListener<TopicResponse> listener) {
        searchTopic("", listener);
    }

    /** Topics whose name holds the keyword, ignoring case. */
    public void searchTopic(String keyword, FetchListener<TopicResponse> listener) {
        List<Topic> found = new ArrayList<Topic>();
        for (Topic topic : topics.values()) {
            if (topic.name != null && topic.name.toLowerCase().contains(keyword.toLowerCase())) {
                topic.isFocused = setOf(followedTopics, me().id).contains(topic.id);
                found.add(topic);
            }
        }
        answerPage(listener, new TopicResponse(), 0, found);
    }

    public void followTopic(Topic topic, FetchListener<Response> listener) {
        int code = checkTopic(topic);
        if (code == 0 && !setOf(followedTopics, me().id).add(topic.id)) {
            code = TOPIC_ALREADY_FOLLOWED;
        }
        answer(listener, new Response(), code);
    }

    public void cancelFollowTopic(Topic topic, FetchListener<Response> listener) {
        int code = checkTopic(topic);
        if (code == 0 && !setOf(followedTopics, me().id).remove(topic.id)) {
            code = TOPIC_NOT_FOLLOWED;
        }
        answer(listener, new Response(), code);
    }

    // ------------------------------------------------------------------ albums and pages

    public void fetchAlbums(String albumId, FetchListener<AlbumResponse> listener) {
        answerPage(listener, new AlbumResponse(), 0, listOf(albums, albumId));
    }

    /** The next page of a list answered before, as a response of the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Response> void fetchNextPageData(String url, Class<T> type,
            FetchListener<T> listener) {
        T response;
        try {
            response = type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(type + " has no public no-argument constructor", e);
        }
        List rest = pages.remove(url);
        answerPage((FetchListener) listener, (AbsResponse) response, rest == null ? NOT_FOUND : 0,
                rest == null ? new ArrayList() : rest);
    }

    // ------------------------------------------------------------------ helpers

    private CommUser me() {
        return CommConfig.getConfig().loginedUser;
    }

    /** 0 when someone is logged in and may act and the target exists, else the code why not. */
    private int checkFound(boolean found) {
        if (TextUtils.isEmpty(me().id)) {
            return NOT_LOGGED_IN;
        }
        if (unusableUsers.contains(me().id)) {
            return USER_UNUSABLE;
        }
        return found ? 0 : NOT_FOUND;
    }

    private int checkTopic(Topic topic) {
        int code = checkFound(true);
        return code == 0 && !topics.containsKey(topic.id) ? TOPIC_DELETED : code;
    }

    private int report(String targetId, boolean found) {
        int code = checkFound(found);
        return code == 0 && !reports.add(me().id + "/" + targetId) ? ALREADY_REPORTED : code;
    }

    private Comment findComment(String commentId) {
        for (List<Comment> list : comments.values()) {
            for (Comment comment : list) {
                if (commentId.equals(comment.id)) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** The time now as text that sorts by time; later calls always get a later time. */
    private String now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return String.format("%tF %<tT.%<tL", lastTime);
    }

    private String newId(String kind) {
        return kind + "-" + (++lastId);
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<T>();
            map.put(key, list);
        }
        return list;
    }

    private static Set<String> setOf(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new HashSet<String>();
            map.put(key, set);
        }
        return set;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<T>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static <T> List<T> from(List<T> list, int start) {
        return list.subList(Math.min(Math.max(start, 0), list.size()), list.size());
    }

    private static <R extends Response> void answer(FetchListener<R> listener, R response, int code) {
        response.errCode = code;
        MainThread.answerFromServer(listener, response);
    }

    /**
     * Answers the first pageSize items (none on an error) and keeps the rest under the
     * response's nextPageUrl, which is "" when nothing is left.
     */
    private <T, R extends AbsResponse<List<T>>> void answerPage(FetchListener<R> listener,
            R response, int code, List<T> items) {
        List<T> served = code == 0 ? items : new ArrayList<T>();
        int size = Math.min(pageSize, served.size());
        response.result = new ArrayList<T>(served.subList(0, size));
        if (size < served.size()) {
            response.nextPageUrl = newId("page");
            pages.put(response.nextPageUrl, new ArrayList<T>(served.subList(size, served.size())));
        }
        answer(listener, response, code);
    }
}
