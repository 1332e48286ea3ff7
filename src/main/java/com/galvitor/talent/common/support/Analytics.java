/*
 * Sends usage events to Umeng's MobclickAgent, always with the CalcTalentApp instance as context.
 * Each track method maps one user action to one or two fixed event IDs from the constants below,
 * some adding a single attribute, while trackEvent sends any ID with an optional attribute map.
 * All methods that take a name, title or formula except trackSelectExchangeCalc send nothing when
 * it is empty. Formulas are reported only as a length bucket from formatLengthRange. Apart from
 * its lazily created singleton, the class holds no state.
 */
package com.galvitor.talent.common.support;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class Analytics {

    /**
     * Event IDs for MobclickAgent; each has a matching track method below, and being public they
     * can also be passed to trackEvent.
     */
    public static final String ADD_CALC = "add_calc"; // 添加计算器
    public static final String OPEN_APP = "open_app"; // 开启次数
    public static final String CLICK_PASTE_KEY = "click_paste_key";
    public static final String CLICK_MOVE_LEFT = "click_move_left";
    public static final String CLICK_MOVE_RIGHT = "click_move_right";
    public static final String CLICK_MOVE_LEFT_RIGHT = "click_move_left_right";

    public static final String CLICK_REVERT = "click_revert";
    public static final String CLICK_AC = "click_ac";
    public static final String CLICK_HIDE_KEYBOARD = "click_hide_keyboard";
    public static final String CLICK_FUNCTION = "click_function";
    public static final String SELECT_FUNCTION = "select_function";
    public static final String CLICK_CONSTANT = "click_constant";
    public static final String SELECT_CONSTANT = "select_constant";
    public static final String CLICK_EQUAL_ERROR = "click_equal_error"; // 点击等号，异常的情况
    public static final String CLICK_EQUAL_CORRECT = "click_equal_correct";// 点击等号，正常的情况
    public static final String CALC_RESULT = "calc_result";
    public static final String CLICK_COPY_EVAL = "click_copy_eval";
    public static final String CLICK_COPY_RESULT = "click_copy_result";
    public static final String CLICK_USE_RESULT = "click_use_result";
    public static final String CLICK_ADD_DESC = "click_add_desc";
    public static final String CLICK_DELETE_HISTORY_EVAL = "click_delete_history_eval";
    public static final String CLEAR_CURRENT_DAY_HISTORY_EVALS = "clear_current_day_history_evals";
    public static final String CLEAR_CURRENT_DAY_HISTORY_EVALS_SUCCESS = "clear_current_day_history_evals_success";
    public static final String CLEAR_ALL_HISTORY_EVALS = "clear_all_history_evals";
    public static final String CLEAR_ALL_HISTORY_EVALS_SUCCESS = "clear_all_history_evals_success";
    public static final String CLICK_SHOW_HISTORY = "click_show_history";
    public static final String CLICK_HISTORY = "click_history";

    public static final String USE_EXCHANGE_CALC = "use_exchange_calc"; // 使用汇率计算
    public static final String SELECT_EXCHANGE_CALC = "select_exchange_calc"; // 选择汇率
    public static final String USE_UNIT_CALC = "use_unit_calc";
    public static final String BMI_SHARE = "bmi_share";
    public static final String BMI_SHARE_DONE = "bmi_share_done";

    public static final String H5_HOT_CALC_USAGE = "h5_hot_calc_usage";
    public static final String H5_CALC_USAGE = "h5_calc_usage";

    /**
     * Created on the first getInstance() call, without locking.
     */
    private static Analytics instance;

    private Analytics() {

    }

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * Empty event IDs are dropped; a null or empty map selects the two-argument onEvent, so no
     * empty attribute map is sent.
     */
    public void trackEvent(String event, HashMap<String, String> attributes) {
        if (!StringUtils.isEmpty(event)) {
            if (attributes == null || attributes.isEmpty()) {
                MobclickAgent.onEvent(CalcTalentApp.getInstance(), event);
            } else {
                MobclickAgent.onEvent(CalcTalentApp.getInstance(), event, attributes);
            }
        }
    }

    /**
     * The title goes under the key "添加计算器".
     */
    public void trackAddCalc(String calcTitle) {
        if (!StringUtils.isEmpty(calcTitle)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("添加计算器", calcTitle);
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), ADD_CALC, attributes);
        }
    }

    public void trackOpenApp() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), OPEN_APP);
    }

    public void trackPasteKey() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_PASTE_KEY);
    }

    /**
     * Fires CLICK_MOVE_LEFT and also the combined CLICK_MOVE_LEFT_RIGHT, whose "按键类型" attribute
     * "左移" carries the direction, so both moves are also counted under one event.
     */
    public void trackMoveLeft() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_MOVE_LEFT);
        HashMap<String, String> attributes = new HashMap<String, String>();
        attributes.put("按键类型", "左移");
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_MOVE_LEFT_RIGHT, attributes);
    }

    /**
     * Mirror of trackMoveLeft with "右移" as the direction value.
     */
    public void trackMoveRight() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_MOVE_RIGHT);
        HashMap<String, String> attributes = new HashMap<String, String>();
        attributes.put("按键类型", "右移");
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_MOVE_LEFT_RIGHT, attributes);
    }

    public void trackRevert() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_REVERT);
    }

    public void trackAc() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_AC);
    }

    public void trackHideKeyboard() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_HIDE_KEYBOARD);
    }

    public void trackFunctionClick() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_FUNCTION);
    }

    /**
     * The name is sent under "函数名".
     */
    public void trackSelectFunction(String funcName) {
        if (!StringUtils.isEmpty(funcName)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("函数名", funcName);
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), SELECT_FUNCTION, attributes);
        }
    }

    public void trackConstantClick() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_CONSTANT);
    }

    /**
     * The name is sent under "常量名".
     */
    public void trackSelectConstant(String constantName) {
        if (!StringUtils.isEmpty(constantName)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("常量名", constantName);
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), SELECT_CONSTANT, attributes);
        }
    }

    /**
     * Reports only the formula's length bucket, never its text.
     */
    public void trackEqualError(String eval) {
        if (!StringUtils.isEmpty(eval)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("算式长度", formatLengthRange(eval));
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_EQUAL_ERROR, attributes);
        }
    }

    /**
     * The same length attribute map is sent twice, under CLICK_EQUAL_CORRECT and CALC_RESULT.
     */
    public void trackEqualCorrect(String eval) {
        if (!StringUtils.isEmpty(eval)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("算式长度", formatLengthRange(eval));
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_EQUAL_CORRECT, attributes);
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), CALC_RESULT, attributes);
        }
    }

    public void trackCopyEval() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_COPY_EVAL);
    }

    public void trackCopyResult() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_COPY_RESULT);
    }

    public void trackUseResult() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_USE_RESULT);
    }

    public void trackAddDesc() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_ADD_DESC);
    }

    public void trackDeleteHistoryEval() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_DELETE_HISTORY_EVAL);
    }

    public void trackClearCurrentDayHistory() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLEAR_CURRENT_DAY_HISTORY_EVALS);
    }

    public void trackClearCurrentDaySuccess() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLEAR_CURRENT_DAY_HISTORY_EVALS_SUCCESS);
    }

    public void trackClearAllHistory() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLEAR_ALL_HISTORY_EVALS);
    }

    public void trackClearAllSuccess() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLEAR_ALL_HISTORY_EVALS_SUCCESS);
    }

    public void trackShowHistory() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_SHOW_HISTORY);
    }

    public void trackHistoryClick() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), CLICK_HISTORY);
    }

    public void trackUseExchangeCalc() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), USE_EXCHANGE_CALC);
    }

    /**
     * No emptiness check here: the event goes out even for a null or empty name, stored under
     * "name".
     */
    public void trackSelectExchangeCalc(String name) {
        HashMap<String, String> attributes = new HashMap<String, String>();
        attributes.put("name", name);
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), SELECT_EXCHANGE_CALC, attributes);
    }

    public void trackUseUnitCalc() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), USE_UNIT_CALC);
    }

    public void trackBmiShare() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), BMI_SHARE);
    }

    public void trackBmiShareDone() {
        MobclickAgent.onEvent(CalcTalentApp.getInstance(), BMI_SHARE_DONE);
    }

    /**
     * The title goes under "title"; trackH5CalcUsage below does the same for H5_CALC_USAGE.
     */
    public void trackH5HotCalcUsage(String title) {
        if (!StringUtils.isEmpty(title)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("title", title);
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), H5_HOT_CALC_USAGE, attributes);
        }
    }

    public void trackH5CalcUsage(String title) {
        if (!StringUtils.isEmpty(title)) {
            HashMap<String, String> attributes = new HashMap<String, String>();
            attributes.put("title", title);
            MobclickAgent.onEvent(CalcTalentApp.getInstance(), H5_CALC_USAGE, attributes);
        }
    }

    /**
     * Buckets by length with inclusive upper bounds: 5 gives "(0, 5]", 6 gives "(5, 10]", 12 gives
     * "(10, 15]", 31 or more gives "(30, ]", and empty input gives "0".
     */
    private String formatLengthRange(String eval) {
        if (StringUtils.isEmpty(eval)) {
            return "0";
        } else if (eval.length() <= 5) {
            return "(0, 5]";
        } else if (eval.length() <= 10) {
            return "(5, 10]";
        } else if (eval.length() <= 15) {
            return "(10, 15]";
        } else if (eval.length() <= 20) {
            return "(15, 20]";
        } else if (eval.length() <= 30) {
            return "(20, 30]";
        } else {
            return "(30, ]";
        }
    }

}
