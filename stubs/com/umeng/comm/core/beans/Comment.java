/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a comment on a feed.
 */
package com.umeng.comm.core.beans;

public class Comment extends BaseBean {

    public String feedId;
    public String text;
    public String imageUrl;
    /** Set by the community when the comment is posted; sorts as text. */
    public String createTime;
    public CommUser creator;
    /** The user answered, or null. */
    public CommUser replyUser;
}
