package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.responses.AbsResponse;

import java.util.List;

/**
 * FeedList界面
 *
 */
public interface FeedListView {

	
	/**
	 * list view刷新时被调用
	 */
	public void onRefreshStart();
	
	/**
	 * List view刷新完成时被调用
	 */
	public void onRefreshEnd();

	/**
	 * 获取绑定的数据源
	 * @return
	 */
	public List<FeedItem> getAdapterDataSet();
	/**
	 * 当listView进行了数据没绑定操作时调用
	 */
	public void notifyDataSetChanged();
	
	/**
	 * 处理Api返回的结果
	 * @param result
	 * @return boolean 未做处理的返回false
	 */
	public boolean handleResponse(AbsResponse<?> result);
	/**
	 * response列表为空串
	 */
	public void clearListView();


}
