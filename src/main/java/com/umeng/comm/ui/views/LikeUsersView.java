/*
 * Callbacks a like-users screen implements to mark refresh start and end and to receive the liking
 * users.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.Like;

import java.util.List;

/**
 * 点赞用户View
 *
 */
public interface LikeUsersView {
	
	public void onRefreshStart();
	
	public void onRefreshEnd();
	
	public void fetchLikeUsers(List<Like> likeUsers);

}
