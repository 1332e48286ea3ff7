/*
 * Runs JavaScript in a WebView by loading a javascript: URL. Both callJs overloads build that URL
 * through buildJsCall, which passes each argument as an escaped single-quoted string and wraps the
 * call in a try/catch that logs to the console.
 */
package com.galvitor.talent.calc.cordova;

import android.webkit.WebView;

import com.galvitor.talent.base.util.StringUtils;

import org.json.JSONObject;

public class WebViewJsInvoker implements JsInvoker{

	private WebView webView;

	public WebViewJsInvoker(WebView webView) {
		this.webView = webView;
	}

	/**
	 * 调用js方法（参数在携带初始化时的顺序）
	 */
	@Override
	public void callJs(String jsFuncName, String... params) {
		if (!StringUtils.isEmpty(jsFuncName)) {
			webView.loadUrl(buildJsCall(jsFuncName, params));
		}
	}

	/**
	 * 调用js方法（参数不能被排序的，通常采用以json字符串进行传递）
	 */
	@Override
	public void callJs(String jsFuncName, JSONObject params) {
		if (!StringUtils.isEmpty(jsFuncName)) {
			// A null object becomes one empty argument, as in f('').
			webView.loadUrl(buildJsCall(jsFuncName, params == null ? "" : params.toString()));
		}
	}

	private String buildJsCall(String jsFuncName, String... params) {
		StringBuilder builder = new StringBuilder();
		builder.append(jsFuncName).append("(");
		if (params != null && params.length > 0) {
			for (int i = 0, length = params.length; i < length; i++) {
				if (i != 0) {
					builder.append(",");
				}
				// Example: callJs("calc", "a", "b'c") loads
				// javascript:try{calc('a','b\'c');}catch(e){console.log(e);}; and a null argument
				// is appended as the text null.
				builder.append("'").append(escapeJs(params[i])).append("'");
			}
		}
		builder.append(")");
		return "javascript:try{"+ builder.toString() +";}catch(e){console.log(e);};";
	}

	// 转义参数中的反斜杠、单引号和换行，防止参数破坏js字符串
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		// The backslash is escaped first; otherwise the backslashes added for quotes would be
		// doubled.
		// loadUrl percent-decodes a javascript: URL, so a percent sign is sent as %25.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
				.replace("%", "%25");
	}
}
