/*
 * Holds one request's outcome: an ack code, the server message and the raw body text. ack starts
 * at ACK_SUCCESS, so isSuccess is true until HttpRequest or the JSON binding sets another value;
 * the other constants, all negative, are the failure codes that can be assigned.
 */
package com.galvitor.talent.common.net.response;

import com.galvitor.talent.core.util.JsonBinder;

public class ApiResponse {

	public static final int ACK_SUCCESS=0;
	public static final int ACK_CLIENT_ERROR=-2;
	public static final int ACK_SERVER_ERROR=-1;
	public static final int ACK_UNKNOW_ERROR=-3;
	public static final int ACK_UNKNOW_REQUEST_METHOD=-4;
	public static final int ACK_JSON_PARSER_EXCEPTION=-5;
	public static final int ACK_NET_OFF=-6;
	
	
	@JsonBinder.JsonField(type=int.class)
	private int ack=0;
	
	@JsonBinder.JsonField(type=String.class)
	private String msg;
	
	private String mRawData;
	
	public int getAck() {
		return ack;
	}
	public void setAck(int ack) {
		this.ack = ack;
	}
	public boolean isSuccess(){
		return ack==ACK_SUCCESS;
	}
	public String getMessage() {
		return msg;
	}
	public void setMessage(String msg) {
		this.msg = msg;
	}
	public String getRawData() {
		return mRawData;
	}
	public void setRawData(String rawData) {
		this.mRawData = rawData;
	}
	
	@Override
	public String toString() {
		return "ack="+getAck()+";msg="+getMessage()+";;body=";
	}
}
