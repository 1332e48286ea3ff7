/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * where a user's account comes from.
 */
package com.umeng.comm.core.beans;

public enum Source {
    OTHER
}
