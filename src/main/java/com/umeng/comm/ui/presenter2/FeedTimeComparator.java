/*
 * Orders feeds newest first by comparing their addTime values in reverse.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.FeedItem;

import java.util.Comparator;

/**
 * 根据Feed的添加时间来比较两个Feed的大小
 *
 */
class FeedTimeComparator implements Comparator<FeedItem> {

    final FeedListPresenter owner;

    FeedTimeComparator(FeedListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(FeedItem lhs, FeedItem rhs) {
        return compareByTime(lhs, rhs);
    }

    public int compareByTime(FeedItem lhs, FeedItem rhs) {
        // Comparing rhs to lhs, not lhs to rhs, inverts the natural order, so the larger addTime
        // sorts first.
        return rhs.addTime.compareTo(lhs.addTime);
    }
}
