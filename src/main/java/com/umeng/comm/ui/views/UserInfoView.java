package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.nets.responses.AbsResponse;

/**
 * 获取用户信息操作
 *
 */
public interface UserInfoView{
	
	/**
	 * 更新关注数
	 * @param count
	 */
	public void updateFollowTextView(int count);
	
	/**
	 * 更新feed数
	 * @param count
	 */
	public void updateFeedTextView(int count);
	
	/**
	 * Updates the shown fan count.
	 */
	public void updateFansTextView(int count);
	/**
	 * 设置用户的用户信息，例如用户名,头像等
	 *
	 * @param userInfo
	 */
	public void setupUserInfo(CommUser userInfo);
	
	/**
	 * 设置加关注的按钮状态
	 * @param isFollowed  true为已加关注
	 */
	public void setToggleButtonStatus(boolean isFollowed);

	/**
	 * 处理User信息返回的结果
	 * @param result
	 * @return boolean 未做处理的返回false
	 */
	public boolean handlerResponse(AbsResponse<?> result);
}
