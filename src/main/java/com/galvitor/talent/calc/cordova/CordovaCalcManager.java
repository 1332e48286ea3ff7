/*
 * Turns a calculator group stored in the app assets under cordova/calc into a CordovaCalcGroup
 * that carries a ready HTML page, and reads a group's calc.js on request. getGroup first checks
 * groupCache and otherwise calls loadGroup. loadGroup reads <name>/ui.json, binds it with
 * JsonBinder, collects script tags for the group's calc.js and the JS urls listed by its calcs,
 * and puts them into the shared calc.html template. getCalcJs reads calc.js directly and bypasses
 * the cache.
 */
package com.galvitor.talent.calc.cordova;

import android.util.Log;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.calc.cordova.entity.CordovaCalc;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcGroup;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.common.util.CollectionUtils;
import com.galvitor.talent.core.util.AssetUtils;
import com.galvitor.talent.core.util.JsonBinder;
import com.galvitor.talent.base.util.StringUtils;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CordovaCalcManager {
    private static final String dataKey = "com.galvitor.talent.calc.equation.CordovaCalcManager.DATA";
    private static final String equationNameNumberKey = "com.galvitor.talent.common.util.CordovaCalcManager.EQUATION_NAME_NUMBER";
    private static final String equationIsFirstParseKey = "com.galvitor.talent.common.util.CordovaCalcManager.EQUATION_IS_FIRST_PARSE";
    private static final String calcBasePath = "cordova/calc";
    private static final String variableKey = "variable";
    private static final String unitKey = "unit";
    private static final String logTag = CordovaCalcManager.class.getSimpleName();
    private static CordovaCalcManager instance;
    private CalcEngine calcEngine;
    // 缓存解析后的计算组
    private Map<String, CordovaCalcGroup> groupCache = new Hashtable<String, CordovaCalcGroup>();

    private CordovaCalcManager() {}

    /**
     * 获取单例
     */
    public static CordovaCalcManager getInstance() {
        // The instance is created on the first call and returned unchanged on every later call.
        if (instance == null) {
            instance = new CordovaCalcManager();
        }
        return instance;
    }

    /**
     * 获取一个计算组的内容
     */
    public CordovaCalcGroup getGroup(String name) {
        // Hashtable rejects null keys, so name must not be null here.
        CordovaCalcGroup group = groupCache.get(name);
        if (group == null) {
            // This loads the group from assets; the result is null when the ui.json text cannot be
            // parsed as a JSON object.
            group = loadGroup(name);
        }
        return group;
    }

    /**
     * 获取计算的Javascript代码
     */
    public String getCalcJs(String name) {
        // A null or empty name returns an empty string without reading any asset.
        return StringUtils.isEmpty(name) ? "" : readCalcJs(name);
    }

    /**
     * 加载计算组的数据
     */
    private CordovaCalcGroup loadGroup(String name) {
        String jsonPath = calcBasePath + "/" + name + "/ui.json";
        String data = AssetUtils.readText(CalcTalentApp.getInstance(), jsonPath);

        Log.v(logTag, "JSON Data: " + data);
        CordovaCalcGroup group = null;
        try {
            // If parsing throws here, group is still null and that null is what the method
            // returns.
            JSONObject json = new JSONObject(data);
            group = new CordovaCalcGroup();
            JsonBinder.bind(group, json);

            // 对组里的计算进行遍历，获取所有的javascript url
            List<CordovaCalc> calcs = group.getCalcs();
            StringBuilder jsBuilder = new StringBuilder();
            // The path is relative to cordova/calc, where calc.html lives, and this tag is added
            // first and only when that asset exists.
            String url = name + "/calc.js";
            if (AssetUtils.exists(CalcTalentApp.getInstance(), calcBasePath + "/" + url)) {
                jsBuilder.append(buildScriptTag(url));
            }
            for (CordovaCalc calc : calcs) {
                List<CordovaCalc.CordovaCalcJS> jses = calc.getJS();
                if (!CollectionUtils.isEmpty(jses)) {
                    for (CordovaCalc.CordovaCalcJS js : jses) {
                        // Empty urls and the group's own calc.js are skipped, so calc.js is not
                        // included twice; any other url gets one tag for each time it is listed.
                        if (!StringUtils.isEmpty(js.getUrl()) && !url.equals(js.getUrl())) {
                            jsBuilder.append(buildScriptTag(js.getUrl()));
                        }
                    }
                }
            }
            // 替换模板文件中的js占位符，生成新的文件
            String html = readHtmlTemplate();
            // replaceAll treats $ and backslash in the replacement specially, so script urls must
            // not contain them; every occurrence of {{js_files}} is replaced.
            html = html.replaceAll("\\{\\{js_files\\}\\}", jsBuilder.toString());
            group.setHtml(html);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * 读取计算的JavaScript代码
     */
    private String readCalcJs(String name) {
        return AssetUtils.readText(CalcTalentApp.getInstance(), calcBasePath + "/" + name + "/calc.js");
    }

    /**
     * 读取HTML模板文件中的内容
     */
    private String readHtmlTemplate() {
        return AssetUtils.readText(CalcTalentApp.getInstance(), calcBasePath + "/calc.html");
    }

    /**
     * 根据url构建src属性值的script标签
     */
    private String buildScriptTag(String url) {
        // An empty url produces no tag at all.
        if (StringUtils.isEmpty(url)) return "";

        StringBuffer buffer = new StringBuffer();
        // For carloan/calc.js this produces <script type="text/javascript"
        // src="carloan/calc.js"></script>; the url is inserted exactly as given.
        buffer.append("<script type=\"text/javascript\" src=\"" + url + "\"></script>");
        Log.v("TEST", "JS -> " + buffer.toString());
        return buffer.toString();
    }
}
