/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the answer to a change; result is the id of what it made, if anything.
 */
package com.umeng.comm.core.nets.responses;

public class SimpleResponse extends AbsResponse<String> {
}
