/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a page of comments.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Comment;

import java.util.List;

public class CommentResponse extends AbsResponse<List<Comment>> {
}
