/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the answer to a call; errCode 0 means success.
 */
package com.umeng.comm.core.nets;

public class Response {

    public int errCode;
}
