/*
 * Sends one HTTP call through HttpHelper and records the outcome on an ApiResponse. Subclasses
 * supply the path, parameters and headers through getPath, fillParams and fillHeaders, which
 * execute gathers through prepareRequest just before sending. The method string then chooses post
 * or get, the status and body decide the ack, and for JSON content the body is parsed and bound
 * onto the response's annotated fields.
 */
package com.galvitor.talent.common.net.request;

import android.util.Log;

import com.galvitor.talent.core.util.JsonBinder;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.net.HttpHelper;
import com.galvitor.talent.common.net.NetworkResult;
import com.galvitor.talent.common.net.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequest {
	public static final String HTTP_CONTENT_TYPE_JSON="JSON";
	
	public static final String HTTP_CONTENT_TYPE_OTHER="OTHER";
	
	public static final String HTTP_METHOD_GET="GET";
	
	public static final String HTTP_METHOD_POST="POST";
	
	private static final String LOG_TAG=HttpRequest.class.getSimpleName();
	
	 public static final String BASE_URL="http://api.calculator.example";
	
	/**
	 * A system property that, when set, replaces BASE_URL (runs and tests point it at a server on
	 * this machine).
	 */
	public static final String BASE_URL_PROPERTY="com.galvitor.talent.api.baseUrl";
	
	public static String API_PARAM_TOKEN="token";
	
	private String mHttpContentType=HTTP_CONTENT_TYPE_JSON;
	
	private String mBaseUrl=BASE_URL;
	
	private String mUrl;
	
	private String mMethod;
	
	private Map<String,String> mParams;
	
	private Map<String, String> mHeader;
	
	public String mApiParamTokenValue;
	
	/**
	 * The url and params given here are replaced by prepareRequest() on each execute(), from
	 * getPath() and fillParams(); the method is kept.
	 */
	public HttpRequest(String url,String method,Map<String, String> params){
		// The base URL is read once when the object is built, so later property changes do not
		// reach it, though setBaseUrl can still replace it.
		this.mBaseUrl=System.getProperty(BASE_URL_PROPERTY, BASE_URL);
		this.mUrl=url;
		this.mMethod=method;
		this.mParams=params;
	}
	
	public void setHttpContentType(String contentType){
		this.mHttpContentType=contentType;
	}

	public HttpRequest(){
		this(null,HTTP_METHOD_GET,null);
	}
	
	void setBaseUrl(String url){
		this.mBaseUrl=url;
	}
	
	
	protected abstract String getPath();
	
	public void execute(ApiResponse resp){
		// With a null resp nothing is built or sent. The method match is exact and case-sensitive,
		// so a lowercase "get" sets ACK_UNKNOW_REQUEST_METHOD and makes no network call.
		if(resp!=null){
			prepareRequest();
			NetworkResult res=null;
			if(HTTP_METHOD_POST.equals(mMethod)){
				res = HttpHelper.post(mUrl, mHeader, mParams);
			}else if(HTTP_METHOD_GET.equals(mMethod)){
				res=HttpHelper.get(mUrl, mHeader, mParams);
			}else{
				resp.setAck(ApiResponse.ACK_UNKNOW_REQUEST_METHOD);
				return;
			}
			String msg="";
			// If res is null none of this runs and the ack keeps whatever value resp already had.
			if(res!=null){
				int status=res.getStatus();
				String rawdata=res.getData();
				if(status!=NetworkResult.STATUS_OK||rawdata==null){
					if(status==NetworkResult.STATUS_NET_OFF){
						// msg only feeds the final log line; it is never stored on resp.
						msg="手机网络没有开启！";
						resp.setAck(ApiResponse.ACK_NET_OFF);
					}else{
						msg="客户端错误！";
						resp.setAck(ApiResponse.ACK_CLIENT_ERROR);
					}
				}else{
					msg="";
					Log.v(LOG_TAG, "doRequest: "+rawdata);
					// The raw text is stored for every content type, which is how CustomRequest's
					// OTHER type gets its reply, and it stays stored even if JSON parsing below
					// fails.
					resp.setRawData(rawdata);
					if(HTTP_CONTENT_TYPE_JSON.equals(mHttpContentType)){
						try{
							JSONObject jsonObject = new JSONObject(rawdata);
							JsonBinder.bind(resp, jsonObject);
						}catch(JSONException e){
							Log.e(LOG_TAG, "doRequest", e);
							resp.setAck(ApiResponse.ACK_JSON_PARSER_EXCEPTION);
						}
					}
				}
			}
			Log.v(LOG_TAG, "doRequest acknowledge: "+resp.getAck()+" "+msg);
		}
	}
	
	/**
	 * The method comes from getMethod(), which gives the constructor's method unless a subclass
	 * overrides it.
	 */
	private void prepareRequest(){
		mUrl=buildUrl();
		mMethod=getMethod();
		mParams=buildParams();
		mHeader=buildHeaders();
	}
	
	private String buildUrl(){
		StringBuilder sb=new StringBuilder();
		String path=getPath();
		sb.append(mBaseUrl);
		if(!StringUtils.isEmpty(path)){
			if(mBaseUrl.endsWith("/")){
				if(path.startsWith("/")){
					sb.append(path.substring(1));
				}else{
					sb.append(path);
				}
			}else{
				if(!path.startsWith("/")){
					sb.append("/");
				}
				sb.append(path);
			}
		}
		return sb.toString();
	}
	
	protected String getMethod(){
		return mMethod;
	}
	
	/**
	 * A fresh map per call keeps parameters from an earlier execute out of the next one, and drops
	 * the constructor's params unless fillParams adds them.
	 */
	private Map<String, String> buildParams(){
		Map<String,String> params=new HashMap<String, String>();
		fillParams(params);
		return params;
	};	
	
	private Map<String, String> buildHeaders(){
		Map<String,String> headers=new HashMap<String, String>();
		fillHeaders(headers);
		return headers;
	}
	
	protected void fillParams(Map<String, String> params){
		
	}
	
	protected void fillHeaders(Map<String,String> headers){
		
	}
	
}
