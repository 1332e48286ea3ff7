/*
 * Stores app-wide flags and the last calculator state in one private SharedPreferences file. Every
 * static method fetches that file from CalcTalentApp.getContext() on each call, and every setter
 * saves with commit(), so the write has finished when it returns. A static initializer runs once
 * when the class first loads: it upgrades stored flags according to a saved data version, then
 * records the latest version. The public CALC_*_KEY strings go through the generic
 * setBooleanByKey/getBooleanByKey pair, while the private keys back the named getters and setters.
 */
package com.galvitor.talent.common.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;

/**
 * 应用配置项数据存储类
 *
 */
public class AppSettings {
    /**
     * All keys below live in this one file; renaming the file or any key string makes earlier
     * saved values unreachable, because reads then fall back to their defaults.
     */
    private static final String PREFS_NAME = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_DATA";
    private static final String KEY_IS_FIRST_START = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_IS_FIRST_START";

    // key of current calc result and its eval
    private static final String KEY_CURRENT_RESULT = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_CURRENT_RESULT";
    private static final String KEY_CURRENT_EVAL = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_CURRENT_EVAL";
    private static final String KEY_CURRENT_SELECTION = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_CURRENT_SELECTION";

    private static final String KEY_DATA_VERSION = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_DATA_VERSION";
    private static final String KEY_EXCHANGE_RATE_LAST_UPDATE_TIME = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_EXCHANGE_RATE_LAST_UPDATE_TIME";
    private static final String KEY_EXCHANGE_RATE_CLICK = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_EXCHANGE_RATE_CLICK";
    private static final String KEY_BMI_CLICK = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_BMI_CLICK";
    private static final String KEY_SETTING_CLICK = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_SETTING_CLICK";

    private static final String KEY_IS_SHOW_MORE_CALC_TIP = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_IS_SHOW_MORE_CALC_TIP";
    private static final String KEY_NEED_SHOW_SHARE_DIALOG = "com.galvitor.talent.common.calc.SharedPreferencesManager.APP_NEED_SHOW_SHARE_DIALOG";

    private static final int SUPPORTED_DATA_VERSION = 3;
    /**
     * The static initializer writes this back on every class load; raising it without adding a
     * matching switch case leaves older stored flags as they are.
     */
    private static final int LATEST_DATA_VERSION = 3;
    static {
        // Runs when the class is first used, so CalcTalentApp.getContext() must already return a
        // Context by then. A fresh install has no stored version and reads 0, and it takes the
        // same path as versions 1 and 2: the settings-click flag is reset to false. Version 3 or
        // higher reaches default and keeps its flags.
        int version = getDataVersion();
        switch (version) {
            case 0:
            case 1:
            case 2:
                setSettingClick(false);
                break;
            default:
                break;
        }
        // Storing the version after the switch limits the reset to one run per data file: the next
        // load reads 3 and skips it.
        setDataVersion(LATEST_DATA_VERSION);
    }

    // 房贷计算器
    public final static String CALC_LOAN_HOUSE_KEY = AppSettings.class.getName() + ".APP_CALC_LOAN_HOUSE";
    // 生活计算
    public static final String CALC_LIFE_DATE_KEY = AppSettings.class.getName() + ".APP_CALC_LIFE_DATE";
    /**
     * These keys are the class name plus a suffix, so they never collide with the private keys
     * above. getBooleanByKey returns true for any of them that was never written.
     */
    public static final String CALC_LIFE_LUNAR_KEY = AppSettings.class.getName() + ".APP_CALC_LIFE_LUNAR";
    public static final String CALC_LIFE_LUCK_KEY = AppSettings.class.getName() + ".APP_CALC_LIFE_LUCK_CALC";
    public static final String CALC_LIFE_FATE_KEY = AppSettings.class.getName() + ".APP_CALC_LIFE_FATE_CALC";
    // 尺码换算
    public static final String CALC_SIZE_KEY = AppSettings.class.getName() + ".APP_CALC_SIZE_CALC";
    public static final String CALC_SIZE_MENSWEAR_KEY = AppSettings.class.getName() + ".APP_CALC_SIZE_MENSWEAR_CALC";
    public static final String CALC_SIZE_WOMENSWEAR_KEY = AppSettings.class.getName() + ".APP_CALC_SIZE_WOMENSWEAR_CALC";
    public static final String CALC_SIZE_CHILDRENSWEAR_KEY = AppSettings.class.getName() + ".APP_CALC_SIZE_CHILDRENSWEAR_CALC";
    public static final String CALC_SIZE_BRASSIERE_KEY = AppSettings.class.getName() + ".APP_CALC_SIZE_BRASSIERE_CALC";
    // 能量热量
    public static final String CALC_SPORT_RASA_KEY = AppSettings.class.getName() + ".APP_CALC_SPORT_RASA_CALC";
    // 收入计算器
    public static final String CALC_INCOME_NEW_INCOME_KEY = AppSettings.class.getName() + ".APP_CALC_INCOME_NEWINCOME";
    // 常用计算
    public static final String CALC_COMMON_DAXIE_KEY = AppSettings.class.getName() + ".APP_CALC_COMMON_DAXIE";
    public static final String CALC_COMMON_DECIMAL_CONVERSION_KEY = AppSettings.class.getName() + ".APP_CALC_COMMON_XIAOSHUFENSHUZHUANHUAN";
    // 理财专区
    public static final String CALC_BANK_FULI_KEY = AppSettings.class.getName() + ".APP_CALC_BANK_FULIJISUAN";

    /**
     * 该函数用来辅助判断app当前运行规则是否是第一次运行
     */
    public static boolean isFirstStart(){
        // The default true means a fresh install, or one with cleared data, reports a first start
        // until markNotFirstStart stores false.
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_IS_FIRST_START, true);
    }

    /**
     * Returns true only after markShowMoreCalcTipShown has run, because no other method here
     * writes this key; before that the default false applies.
     */
    public static boolean isShowMoreCalcTip(){
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_IS_SHOW_MORE_CALC_TIP, false);
    }

    /**
     * Only ever writes true, so once called the flag stays set for the life of the stored data.
     */
    public static void markShowMoreCalcTipShown(){
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_SHOW_MORE_CALC_TIP, true);
        editor.commit();
    }

    /**
     * 用来标记以后app运行不再是第一次运行
     */
    public static void markNotFirstStart(){
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_IS_FIRST_START, false);
        editor.commit();
    }

    /**
     * The result, expression and selection go into one editor and a single commit, so they are
     * saved as one set; the selection is stored as given, with no range check.
     */
    public static void saveCurrentResult(String result, String eval, int selection) {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(KEY_CURRENT_RESULT, result);
        editor.putString(KEY_CURRENT_EVAL, eval);
        editor.putInt(KEY_CURRENT_SELECTION, selection);
        editor.commit();
    }

    /**
     * With nothing saved, the result reads "0" and getCurrentSelection reads 0, so a first launch
     * starts from a zero result.
     */
    public static String getCurrentResult() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_CURRENT_RESULT, "0");
    }

    public static String getCurrentEval() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_CURRENT_EVAL, "");
    }

    public static int getCurrentSelection() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(KEY_CURRENT_SELECTION, 0);
    }

    /**
     * The static initializer also calls this. Storing a value below 3 here makes the reset for
     * versions 0 to 2 run again on the next process start.
     */
    public static void setDataVersion(int version) {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt(KEY_DATA_VERSION, version);
        editor.commit();
    }

    public static int getDataVersion() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(KEY_DATA_VERSION, 0);
    }

    /**
     * Stores the value as given, in whatever unit callers use; getExchangeRateLastUpdateTime
     * returns 0 until this is first called.
     */
    public static void setExchangeRateLastUpdateTime(long time) {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putLong(KEY_EXCHANGE_RATE_LAST_UPDATE_TIME, time);
        editor.commit();
    }

    public static long getExchangeRateLastUpdateTime() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(KEY_EXCHANGE_RATE_LAST_UPDATE_TIME, 0L);
    }

    /**
     * The exchange-rate, BMI and settings click flags each read false until written; the settings
     * flag is also reset to false by the static initializer when the stored data version is below
     * 3.
     */
    public static void setExchangeRateClick(boolean click) {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_EXCHANGE_RATE_CLICK, click);
        editor.commit();
    }

    public static boolean isExchangeRateClick() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_EXCHANGE_RATE_CLICK, false);
    }

    public static void setBmiClick(boolean click) {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_BMI_CLICK, click);
        editor.commit();
    }

    public static boolean isBmiClick() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_BMI_CLICK, false);
    }

    /**
     * Stores any boolean, usually under a public CALC_*_KEY constant; when StringUtils.isEmpty
     * reports the key empty, nothing is written.
     */
    public static void setBooleanByKey(boolean value, String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * An empty key returns false, but a non-empty key that was never written returns true. For
     * example, getBooleanByKey(CALC_BANK_FULI_KEY) is true on a fresh install and false after
     * setBooleanByKey(false, CALC_BANK_FULI_KEY).
     */
    public static boolean getBooleanByKey(String key) {
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, true);
    }

    public static void setSettingClick(boolean click) {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(KEY_SETTING_CLICK, click);
        editor.commit();
    }

    public static boolean isSettingClick() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_SETTING_CLICK, false);
    }

    /**
     * Always returns false, without reading any stored value.
     */
    public static boolean isFeatureDisabled() {
        return false;
    }

    /**
     * Nothing is written here; the method returns true only while the stored count is exactly 2.
     * Starting from 0, two calls to incrementShareDialogCount make it 2 and this returns true; a
     * third call makes it 3, and from then on it returns false.
     */
    public static boolean shouldShowShareDialog() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int count =  preferences.getInt(KEY_NEED_SHOW_SHARE_DIALOG, 0);
        return count == 2;
    }

    /**
     * Reads the count, which defaults to 0, and stores count + 1 with no upper limit, so the count
     * keeps rising past 2.
     */
    public static void incrementShareDialogCount() {
        SharedPreferences preferences = CalcTalentApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int count =  preferences.getInt(KEY_NEED_SHOW_SHARE_DIALOG, 0);
        Editor editor = preferences.edit();
        editor.putInt(KEY_NEED_SHOW_SHARE_DIALOG, count + 1);
        editor.commit();
    }
}
