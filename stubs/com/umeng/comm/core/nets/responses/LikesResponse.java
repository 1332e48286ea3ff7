/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a page of likes.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Like;

import java.util.List;

public class LikesResponse extends AbsResponse<List<Like>> {
}
