/*
 * Fetches the topic list with a GET, asking the server for a count of 100 through the only
 * parameter it sets.
 */
package com.umeng.comm.core.nets.requests;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.TopicResponse;

/**
 * UMeng Community topics request.
 * 
 */
public class TopicsRequest extends Request<TopicResponse>{
	
	public TopicsRequest(Listeners.FetchListener<TopicResponse> listener) {
		super(HttpType.GET, "v2/topics/", listener);
	}
	
	@Override
	protected void buildParams() {
		mParams.put("count", 100);
	}
}
