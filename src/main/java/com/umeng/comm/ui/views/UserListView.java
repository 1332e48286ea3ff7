package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.nets.responses.AbsResponse;

import java.util.List;

/**
 * User List界面接口
 *
 */
public interface UserListView {

	/**
	 * Called before a user list refresh begins.
	 */
	public void onRefreshStart();
	
	public void onRefreshEnd();
	
	public List<CommUser> getBindDataSource();
	
	public void notifyDataSetChanged();
	
	/**
	 * 处理Api返回的结果
	 * @param result
	 * @return boolean 未做处理的返回false
	 */
	public boolean handleResponse(AbsResponse<?> result);

	/**
	 * 执行回调方法
	 * @param type
	 */
	public void executeCallback(int type);

}
