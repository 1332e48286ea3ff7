/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a like of a feed.
 */
package com.umeng.comm.core.beans;

public class Like extends BaseBean {

    public String feedId;
    public CommUser creator;
}
