/*
 * Lets notification loading read and refresh a screen's notification list and end its
 * pull-to-refresh.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.Notification;

import java.util.List;

/**
 * Api获取到notification之后需要做的一些操作
 *
 */
public interface NotificationListView {
	/**
	 * 列表接口获取到数据之后以及下拉刷新之后
	 */
	public void notifyDataSetChange();
	
	public List<Notification> getDataSet();

	public void onRefreshEnd();
}
