/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * one feed.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;

public class FeedItemResponse extends AbsResponse<FeedItem> {
}
