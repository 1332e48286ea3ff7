/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a page of topics.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Topic;

import java.util.List;

public class TopicResponse extends AbsResponse<List<Topic>> {
}
