/*
 * Adds a user list to the feed-list contract for screens that show both, such as follow, fan or
 * recent-forward lists. It gives separate empty views for the feed and user pages, hides the input
 * method, and shows the recent forwarders.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.CommUser;

import java.util.List;

/**
 *  用于绑定FeedList视图和UserList视图
 *  如关注，粉丝以及最近转发等列表
 */
public interface FeedUserListView extends FeedListView {
	/**
	 * Redeclares the FeedListView methods with the same signatures, so one implementation serves
	 * both interfaces.
	 */
	@Override
	public void onRefreshStart();
	@Override
	public void onRefreshEnd();
	/**
	 * 获取绑定的User列表数据源
	 * @return
	 */
	public List<CommUser> getUserDataSource();
	/**
	 * 当listView进行了数据绑定操作时调用
	 */
	@Override
	public void notifyDataSetChanged();
	/**
	 * 隐藏Feed分页空View
	 */
	public void hideFeedEmptyView();
	/**
	 * 显示Feed分页空View
	 */
	public void showFeedEmptyView();
	/**
	 * 隐藏User分页空View
	 */
	public void hideUserEmptyView();
	/**
	 * 显示User分页空View
	 */
	public void showUserEmptyView();
	/**
	 * 隐藏输入框
	 */
	public void hideInputMethod();
	/**
	 * 显示最近转发列表View
	 */
	public void showRelativeUserView(List<CommUser> users);
}
