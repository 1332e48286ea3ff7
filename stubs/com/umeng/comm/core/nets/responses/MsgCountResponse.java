/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the unread message counts.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.MessageCount;

public class MsgCountResponse extends AbsResponse<MessageCount> {
}
