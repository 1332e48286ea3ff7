package com.galvitor.talent.application.setting;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galvitor.talent.CalcTalentApp;

/**
 * The user's calculator settings, kept in the app's default preferences under the public keys
 * below so that a settings screen can bind to them. Defaults: the result stays in the editor after
 * "=", and the keypad has its standard operator and digit layout with the usual × and ÷ symbols.
 */
public class SettingManager {

	public static final String KEY_KEEP_RESULT_AFTER_EQUAL = "setting_keep_result_after_equal";
	public static final String KEY_DEFAULT_OPERATOR_LAYOUT = "setting_default_operator_layout";
	public static final String KEY_ALT_OPERATOR_SYMBOLS = "setting_alt_operator_symbols";
	public static final String KEY_DEFAULT_DIGIT_LAYOUT = "setting_default_digit_layout";

	private static final SettingManager INSTANCE = new SettingManager();

	private SettingManager() {
	}

	public static SettingManager getInstance() {
		return INSTANCE;
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(CalcTalentApp.getContext());
	}

	public boolean isKeepResultAfterEqual() {
		return prefs().getBoolean(KEY_KEEP_RESULT_AFTER_EQUAL, true);
	}

	/**
	 * False swaps + with ÷ and − with × on the keypad.
	 */
	public boolean isDefaultOperatorLayout() {
		return prefs().getBoolean(KEY_DEFAULT_OPERATOR_LAYOUT, true);
	}

	/**
	 * True shows the alternative product and divide symbols.
	 */
	public boolean isAltOperatorSymbols() {
		return prefs().getBoolean(KEY_ALT_OPERATOR_SYMBOLS, false);
	}

	/**
	 * False swaps the 1-3 row with the 7-9 row.
	 */
	public boolean isDefaultDigitLayout() {
		return prefs().getBoolean(KEY_DEFAULT_DIGIT_LAYOUT, true);
	}
}
