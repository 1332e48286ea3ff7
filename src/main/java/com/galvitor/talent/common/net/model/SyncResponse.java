package com.galvitor.talent.common.net.model;

import com.galvitor.talent.common.net.response.ApiResponse;
import com.galvitor.talent.core.util.JsonBinder;

import java.util.Map;

/**
 * What rate.php returns: {"ack":0,"time":<seconds>,"rates":{"USD":1,"CNY":7.1,...}}. Each rate is
 * the amount of that currency worth one unit of the base currency (the one whose rate is 1).
 */
public class SyncResponse extends ApiResponse {

	@JsonBinder.JsonField(type = long.class)
	private long time;

	@JsonBinder.JsonField(type = Double.class)
	private Map<String, Double> rates;

	public long getTime() {
		return time;
	}

	public Map<String, Double> getRates() {
		return rates;
	}

	@Override
	public String toString() {
		return super.toString() + "time=" + time + ";rates=" + rates;
	}
}
