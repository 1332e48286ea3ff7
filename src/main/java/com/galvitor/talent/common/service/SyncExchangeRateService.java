/*
 * Fetches exchange rates with ExchangeRateRequest into a SyncResponse each time an intent reaches
 * this IntentService. On success it saves the response through RateCache, asks the
 * CalcTouchManager singleton to reload, then broadcasts BROADCAST_ACTION_SUCCESS; on any other ack
 * it logs the ack and message and broadcasts BROADCAST_ACTION_FAILED.
 */
package com.galvitor.talent.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.galvitor.talent.calc.touch.CalcTouchManager;
import com.galvitor.talent.calc.touch.RateCache;
import com.galvitor.talent.common.net.model.SyncResponse;
import com.galvitor.talent.common.net.request.ExchangeRateRequest;

public class  SyncExchangeRateService extends IntentService {

	public static final String BROADCAST_ACTION_SUCCESS = "com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_SUCCESS";
	public static final String BROADCAST_ACTION_FAILED = "com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_FAILED";
	private static final String TAG=SyncExchangeRateService.class.getSimpleName();
	
	
	public SyncExchangeRateService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		syncExchangeRate(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "SyncStepsService destroy.");
	}
	
	/**
	 * The intent's contents are ignored, so every call runs the same full sync. IntentService runs
	 * this on its worker thread, which keeps the blocking execute call off the main thread.
	 */
	private void syncExchangeRate(Intent intent){
		ExchangeRateRequest request = new ExchangeRateRequest();
		SyncResponse response = new SyncResponse();
		request.execute(response);
		if(response.isSuccess()){
			Log.v(TAG, "同步汇率成功:"+response.toString());
			RateCache.save(response);
			CalcTouchManager.getInstance().reload();
			broadcastSuccess();
		}else{
			Log.v(TAG, "同步汇率失败."+"[ack="+response.getAck()+",msg="+response.getMessage()+"]");
			broadcastFailure();
		}
	}
	
	private void broadcastSuccess(){
		// Neither broadcast carries extras; receivers learn the outcome only from the action.
		Intent intent = new Intent();
		intent.setAction(BROADCAST_ACTION_SUCCESS);
		sendBroadcast(intent);
	}
	
	private void broadcastFailure(){
		Intent intent = new Intent();
		intent.setAction(BROADCAST_ACTION_FAILED);
		sendBroadcast(intent);
	}
}
