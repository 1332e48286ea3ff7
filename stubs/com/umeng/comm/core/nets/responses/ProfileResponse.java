/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a user's profile, with counts and whether the logged-in user follows them.
 */
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

public class ProfileResponse extends AbsResponse<CommUser> {

    public boolean hasFollowed;
    public int mFeedsCount;
    public int mFollowedUserCount;
    public int mFansCount;
}
