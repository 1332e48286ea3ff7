package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.MessageCount;

/**
 * 获取最新消息
 *
 */
public interface UnreadMessageView {
	
	/**
	 * 获取到消息之后做的操作
	 * @param messageCount
	 */
	public void onFetchUnReadMsg(MessageCount messageCount);
}
