package com.galvitor.talent.common.net.request;

import com.galvitor.talent.base.util.StringUtils;

import java.util.Map;

/**
 * Sends to a caller-given full URL, or a path such as "/fund.php" on the configured base URL, and
 * keeps the reply as raw text only.
 */
public class CustomRequest extends HttpRequest {

	private final Map<String, String> requestParams;

	private final String path;

	public CustomRequest(String baseUrl,String method,Map<String, String> params) {
		// A null or empty method falls back to GET; others are upper-cased so "post" matches POST.
		super("", StringUtils.isEmpty(method)?HTTP_METHOD_GET:method.toUpperCase(),params);
		path=baseUrl!=null&&baseUrl.startsWith("/")?baseUrl:"";
		if(path.isEmpty()){
			setBaseUrl(baseUrl);
		}
		setHttpContentType(HTTP_CONTENT_TYPE_OTHER);
		requestParams=params;
	}

	@Override
	protected String getPath() {
		return path;
	}
	
	@Override
	protected void fillParams(Map<String, String> params){
		if(requestParams!=null){
			params.putAll(requestParams);
		}
	}
	
}
