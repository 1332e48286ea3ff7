package com.galvitor.talent.common.service;

import android.content.Context;
import android.content.Intent;

import com.galvitor.talent.CalcTalentApp;

/**
 * Starts one exchange-rate sync; SyncExchangeRateService broadcasts its outcome.
 */
public class ExchangeRateSync {

	public static void startSync() {
		Context context = CalcTalentApp.getContext();
		context.startService(new Intent(context, SyncExchangeRateService.class));
	}
}
