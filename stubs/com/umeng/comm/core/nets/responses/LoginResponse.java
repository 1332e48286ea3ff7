/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the user who logged in.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

public class LoginResponse extends AbsResponse<CommUser> {
}
