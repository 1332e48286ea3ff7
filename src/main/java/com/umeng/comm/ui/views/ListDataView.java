/*
 * Contract for a screen with a user list. It marks refresh start and end, shows or hides an empty
 * view, exposes the bound user list, and is told when that list changes.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.CommUser;

import java.util.List;

/**
 * 包含一个ListView和数据源View.
 *
 */
public interface ListDataView {
	/**
	 * list view刷新时被调用
	 */
	public void onRefreshStart();
	
	/**
	 * List view刷新完成时被调用
	 */
	public void onRefreshEnd();
	/**
	 * 显示空的提示界面
	 */
	public void showEmptyView();
	/**
	 * 隐藏空的提示界面
	 */
	public void hideEmptyView();
	/**
	 * 获取绑定的数据源
	 * @return
	 */
	public List<CommUser> getBindDataSource();
	/**
	 * 当listView进行了数据没绑定操作时调用
	 */
	public void notifyDataSetChanged();
	
	/**
	 * Shows a short message to the user.
	 */
	public void showToast(String msg);
}
