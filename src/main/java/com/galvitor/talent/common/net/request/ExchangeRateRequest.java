/*
 * Requests /rate.php on the base URL with GET and no query parameters, since fillParams adds
 * nothing.
 */
package com.galvitor.talent.common.net.request;

import java.util.Map;

public class ExchangeRateRequest extends HttpRequest{
	
	private static final String API_URL="/rate.php";
	
	@Override
	protected String getPath() {
		return API_URL;
	}
	
	@Override
	protected void fillParams(Map<String, String> params){
	}

}
