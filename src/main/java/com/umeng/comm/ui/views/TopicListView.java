/*
 * Callbacks a topic-picking screen implements to refresh, expose its bound topics, and process API
 * results.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.responses.AbsResponse;

import java.util.List;

/**
 * 发表界面加载跳转话题列表时被调用了页面，例如,"添加到话题" 界面
 *
 */
public interface TopicListView {
	
	public void onRefreshStart();
	
	public void onRefreshEnd();
	
	public List<Topic> getBindDataSource();
	
	public void notifyDataSetChanged();
	
	/**
	 * 处理Api返回的结果
	 * @param result
	 * @return boolean 未做处理的返回false
	 */
	public boolean handlerResponse(AbsResponse<?> result);
}
