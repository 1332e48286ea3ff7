package com.galvitor.talent.calc.touch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.calc.touch.model.CurrencyItem;
import com.galvitor.talent.calc.touch.model.UnitItem;
import com.galvitor.talent.common.net.model.SyncResponse;
import com.galvitor.talent.common.support.AppSettings;
import com.galvitor.talent.core.util.AssetUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The conversion tables behind CalcTouchManager: the currency and unit tables ship in
 * assets/convert, and the last synced rate table is kept here with its time in seconds
 * (AppSettings' exchange-rate time, which the refresh label shows).
 */
public class RateCache {

	private static final String TAG = RateCache.class.getSimpleName();
	private static final String PREFS_NAME = "com.galvitor.talent.calc.touch.RateCache";
	private static final String KEY_RATES = "rates";
	private static final String CURRENCY_TABLE = "convert/currencies.json";
	private static final String UNIT_TABLE = "convert/units.json";

	public static void save(SyncResponse response) {
		prefs().edit().putString(KEY_RATES, new JSONObject(response.getRates()).toString()).commit();
		AppSettings.setExchangeRateLastUpdateTime(response.getTime());
	}

	/**
	 * The shipped currencies in their order. Once a table has been synced its rates replace the
	 * shipped ones, and a currency that it lacks is left out, since the shipped rate may stand on
	 * another base currency.
	 */
	public static List<CurrencyItem> loadCurrencies() {
		List<CurrencyItem> currencies = new ArrayList<CurrencyItem>();
		try {
			String syncedText = prefs().getString(KEY_RATES, null);
			JSONObject synced = syncedText == null ? null : new JSONObject(syncedText);
			JSONArray table = readAsset(CURRENCY_TABLE).getJSONArray("currencies");
			for (int i = 0; i < table.length(); i++) {
				JSONObject currency = table.getJSONObject(i);
				String code = currency.getString("code");
				JSONObject rates = synced == null ? currency : synced;
				String key = synced == null ? "rate" : code;
				if (rates.has(key)) {
					currencies.add(new CurrencyItem(code, currency.getString("name"), new BigDecimal(rates.getString(key))));
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, "loadCurrencies", e);
		}
		return currencies;
	}

	/**
	 * All units, kind after kind, in the shipped order.
	 */
	public static List<UnitItem> loadUnits() {
		List<UnitItem> units = new ArrayList<UnitItem>();
		try {
			JSONArray kinds = readAsset(UNIT_TABLE).getJSONArray("kinds");
			for (int i = 0; i < kinds.length(); i++) {
				String kind = kinds.getJSONObject(i).getString("name");
				JSONArray table = kinds.getJSONObject(i).getJSONArray("units");
				for (int j = 0; j < table.length(); j++) {
					JSONObject unit = table.getJSONObject(j);
					units.add(new UnitItem(kind, unit.getString("name"), new BigDecimal(unit.getString("factor"))));
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, "loadUnits", e);
		}
		return units;
	}

	private static SharedPreferences prefs() {
		return CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static JSONObject readAsset(String name) throws JSONException {
		return new JSONObject(AssetUtils.readText(CalcTalentApp.getContext(), name));
	}
}
