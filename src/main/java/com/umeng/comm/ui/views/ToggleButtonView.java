package com.umeng.comm.ui.views;

/**
 * 加关注取消关注
 *
 */
public interface ToggleButtonView {
	/**
	 * 设置加关注的按钮状态
	 * @param isFollowed  true为已加关注
	 */
	public void setToggleButtonStatus(boolean isFollowed);
	
	
}
