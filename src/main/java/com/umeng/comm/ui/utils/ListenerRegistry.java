package com.umeng.comm.ui.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;

/**
 * 社区页面之间的本地广播：关注/取消关注话题和用户、用户信息和计数的变化。
 * Each broadcast carries an ActionType and a topic, a user or a count, and goes to the receivers
 * registered for its category (topic, user or count) in this process.
 */
public final class ListenerRegistry {

    private static final String ACTION_TOPIC = "com.umeng.comm.ui.TOPIC";
    private static final String ACTION_USER = "com.umeng.comm.ui.USER";
    private static final String ACTION_COUNT = "com.umeng.comm.ui.COUNT";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TOPIC = "topic";
    private static final String KEY_USER = "user";
    private static final String KEY_COUNT = "count";

    private ListenerRegistry() {
    }

    /** 广播的类型; TYPE_COUNT_USER is the count of users followed. */
    public enum ActionType {
        TYPE_USER_FOLLOW, TYPE_USER_CANCEL_FOLLOW, TYPE_USER_UPDATE, TYPE_USER_LOGIN,
        TYPE_TOPIC_FOLLOW, TYPE_TOPIC_CANCEL_FOLLOW,
        TYPE_COUNT_USER, TYPE_COUNT_FEED, TYPE_COUNT_FANS
    }

    /** 广播接收者：按类别分发到onReceiveTopic、onReceiveUser或onReceiveCount. */
    public static abstract class UserFollowListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_TOPIC.equals(intent.getAction())) {
                onReceiveTopic(intent);
            } else if (ACTION_USER.equals(intent.getAction())) {
                onReceiveUser(intent);
            } else if (ACTION_COUNT.equals(intent.getAction())) {
                onReceiveCount(intent);
            }
        }

        public void onReceiveTopic(Intent intent) {
        }

        public void onReceiveUser(Intent intent) {
        }

        public void onReceiveCount(Intent intent) {
        }

        protected ActionType getType(Intent intent) {
            return (ActionType) intent.getSerializableExtra(KEY_TYPE);
        }

        protected CommUser getUser(Intent intent) {
            return (CommUser) intent.getSerializableExtra(KEY_USER);
        }

        protected Topic getTopic(Intent intent) {
            return (Topic) intent.getSerializableExtra(KEY_TOPIC);
        }

        protected int getCount(Intent intent) {
            return intent.getIntExtra(KEY_COUNT, 0);
        }
    }

    public static void registerTopicReceiver(Context context, UserFollowListener receiver) {
        register(context, receiver, ACTION_TOPIC);
    }

    public static void registerUserReceiver(Context context, UserFollowListener receiver) {
        register(context, receiver, ACTION_USER);
    }

    public static void registerCountReceiver(Context context, UserFollowListener receiver) {
        register(context, receiver, ACTION_COUNT);
    }

    public static void unregisterReceiver(Context context, UserFollowListener receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /** Same as registerUserReceiver. */
    public static void register(Context context, UserFollowListener receiver) {
        registerUserReceiver(context, receiver);
    }

    /** Same as unregisterReceiver. */
    public static void unregister(Context context, UserFollowListener receiver) {
        unregisterReceiver(context, receiver);
    }

    public static void sendTopicFollowBroadcast(Context context, Topic topic) {
        send(context, ACTION_TOPIC, ActionType.TYPE_TOPIC_FOLLOW, KEY_TOPIC, topic);
    }

    public static void sendTopicCancelFollowBroadcast(Context context, Topic topic) {
        send(context, ACTION_TOPIC, ActionType.TYPE_TOPIC_CANCEL_FOLLOW, KEY_TOPIC, topic);
    }

    public static void broadcastUserFollow(Context context, CommUser user) {
        send(context, ACTION_USER, ActionType.TYPE_USER_FOLLOW, KEY_USER, user);
    }

    public static void broadcastUserUnfollow(Context context, CommUser user) {
        send(context, ACTION_USER, ActionType.TYPE_USER_CANCEL_FOLLOW, KEY_USER, user);
    }

    /** Same broadcast as broadcastUserUnfollow. */
    public static void sendUserCancelFollowBroadcast(Context context, CommUser user) {
        broadcastUserUnfollow(context, user);
    }

    public static void broadcastLoginUser(Context context, CommUser user) {
        send(context, ACTION_USER, ActionType.TYPE_USER_LOGIN, KEY_USER, user);
    }

    /** The count of users followed changes by offset. */
    public static void broadcastFollowCountChange(Context context, int offset) {
        send(context, ACTION_COUNT, ActionType.TYPE_COUNT_USER, KEY_COUNT, offset);
    }

    /** Same broadcast as broadcastFollowCountChange. */
    public static void sendUserCountBroadcast(Context context, int offset) {
        broadcastFollowCountChange(context, offset);
    }

    /** The count of feeds changes by offset. */
    public static void broadcastFeedCountChange(Context context, int offset) {
        send(context, ACTION_COUNT, ActionType.TYPE_COUNT_FEED, KEY_COUNT, offset);
    }

    private static void register(Context context, UserFollowListener receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    private static void send(Context context, String action, ActionType type, String key,
            Object value) {
        Intent intent = new Intent(action);
        intent.putExtra(KEY_TYPE, type);
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else {
            intent.putExtra(key, (java.io.Serializable) value);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
