/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a page of users.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

import java.util.List;

public class FansResponse extends AbsResponse<List<CommUser>> {
}
