/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the logged-in user's unread message counts.
 */
package com.umeng.comm.core.beans;

public class MessageCount {

    /** Unread mentions. */
    public int atCount;
}
