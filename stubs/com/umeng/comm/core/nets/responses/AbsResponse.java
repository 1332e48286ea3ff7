/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * an answer carrying a result and, for lists, the address of the next page ("" when none).
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.nets.Response;

public class AbsResponse<T> extends Response {

    public T result;
    public String nextPageUrl = "";
}
