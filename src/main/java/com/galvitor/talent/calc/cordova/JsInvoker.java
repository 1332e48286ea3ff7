package com.galvitor.talent.calc.cordova;

import org.json.JSONObject;

/**
 * Javascript调用接口，用于调用在WebView中加载的Javascript方法接口
 */
public interface JsInvoker {
	/**
	 * 调用js方法（参数在携带初始化时的顺序）
	 */
	void callJs(String jsFuncName, String... params);

	/**
	 * 调用js方法（参数不能被排序的，通常采用以json字符串进行传递）
	 */
	void callJs(String jsFuncName, JSONObject params);

}
