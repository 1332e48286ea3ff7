/*
 * Keeps an open profile page in step with follow, user-update and count broadcasts sent through
 * ListenerRegistry. It works on the UserProfilePresenter that owns it, editing that presenter's
 * topics list and counters and refreshing its view. Every callback returns at once unless the
 * profile shown is the current user's own. UserProfilePresenter registers it for topic, user and
 * count broadcasts and unregisters it in loadCache.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.utils.ListenerRegistry;
import com.umeng.comm.ui.utils.ListenerRegistry.ActionType;

class ProfileBroadcastReceiver extends ListenerRegistry.UserFollowListener {

    final UserProfilePresenter presenter;

    ProfileBroadcastReceiver(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceiveTopic(Intent intent) {
        if (!CommonUtils.isMyself(presenter.user))
            return;
        Topic topic = getTopic(intent);
        ActionType type = getType(intent);
        if (type == ListenerRegistry.ActionType.TYPE_TOPIC_FOLLOW) {
            // The topic list is the same one TopicsLoadListener fills, so follows made elsewhere
            // show up without a reload; remove relies on Topic equality to find the entry.
            presenter.topics.add(topic);
        } else if (type == ListenerRegistry.ActionType.TYPE_TOPIC_CANCEL_FOLLOW) {
            presenter.topics.remove(topic);
        }
    }

    @Override
    public void onReceiveUser(Intent intent) {
        if (!CommonUtils.isMyself(presenter.user))
            return;
        ActionType type = getType(intent);
        // Only user-update broadcasts are handled here; other user action types are ignored.
        if (type != ListenerRegistry.ActionType.TYPE_USER_UPDATE) {
            return;
        }
        CommUser user = getUser(intent);
        if (user != null) {
            // After new user info is drawn, all three counters are redrawn from the presenter's
            // current values.
            presenter.view.setupUserInfo(user);
            presenter.view.updateFansTextView(presenter.fansCount);
            presenter.view.updateFeedTextView(presenter.feedCount);
            presenter.view.updateFollowTextView(presenter.followCount);
        }
    }

    @Override
    public void onReceiveCount(Intent intent) {
        if (!CommonUtils.isMyself(presenter.user))
            return;
        ActionType type = getType(intent);
        // The count is read either as a change or as a total, depending on its size.
        int offset = getCount(intent);
        if (type == ActionType.TYPE_COUNT_USER) {
            // A value of -1, 0 or 1 is a change: followCount 5 with offset -1 becomes 5 + (-1) =
            // 4.
            if (Math.abs(offset) <= 1) {
                presenter.followCount += offset;
                presenter.view.updateFollowTextView(presenter.followCount);
            } else {
                // A larger value is a full total and is applied only while no count is known yet:
                // offset 12 with followCount 0 sets 12, but with followCount 3 it is ignored.
                if (presenter.followCount < 1) {
                    presenter.followCount = offset;
                    presenter.view.updateFollowTextView(presenter.followCount);
                }
            }
        } else if (type == ActionType.TYPE_COUNT_FEED) {
            // Feed counts follow the same rule: a change of at most one is added, a larger value
            // replaces a count below 1.
            if (Math.abs(offset) <= 1) {
                presenter.feedCount += offset;
                presenter.view.updateFeedTextView(presenter.feedCount);
            } else {
                if (presenter.feedCount < 1) {
                    presenter.feedCount = offset;
                    presenter.view.updateFeedTextView(offset);
                }
            }
        } else if (type == ActionType.TYPE_COUNT_FANS) {
            // Fans counts follow the same rule as follow and feed counts.
            if (Math.abs(offset) <= 1) {
                presenter.fansCount += offset;
                presenter.view.updateFansTextView(presenter.fansCount);
            } else {
                if (presenter.fansCount < 1) {
                    presenter.fansCount = offset;
                    presenter.view.updateFansTextView(offset);
                }
            }
        }
    }
};
