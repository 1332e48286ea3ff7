/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a topic that feeds belong to and users follow.
 */
package com.umeng.comm.core.beans;

public class Topic extends BaseBean {

    public String name;
    /** Whether the logged-in user follows it. */
    public boolean isFocused;
}
