/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a page of feeds.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;

import java.util.List;

public class FeedsResponse extends AbsResponse<List<FeedItem>> {
}
