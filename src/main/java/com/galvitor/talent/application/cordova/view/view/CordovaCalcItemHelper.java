/*
 * Static helpers that link the element views with the script side. createItemView picks a view
 * class from the element type, toJson and toJsonArray serialize the visible views under an "eles"
 * array, and restoreValues feeds such an array back into the matching views. The serialized
 * objects carry ele_id, ele_name and ele_value. restoreValues reads ele_id, ele_value and an
 * optional ele_options list, so data built by toJson can be restored by id. Serialization also
 * copies each non-description view's value into its element.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.content.Context;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElementOption;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CordovaCalcItemHelper {

    /**
     * Wraps the array as {"eles": [...]}, the shape restoreValues expects; a JSONException leaves
     * an empty object instead of propagating.
     */
    public static final JSONObject toJson(List<CordovaCalcBaseItemView> itemViews) {
        JSONObject dataJson = new JSONObject();
        try {
            JSONArray eles = toJsonArray(itemViews);
            dataJson.put("eles", eles);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataJson;
    }
    
    public static final JSONArray toJsonArray(List<CordovaCalcBaseItemView> itemViews) {
        JSONArray eles = new JSONArray();
        for (int i = 0; i < itemViews.size(); i++) {

            CordovaCalcBaseItemView itemView = itemViews.get(i);
            CordovaCalcElement calElement = itemView.getCalcElement();
            // Hidden elements are skipped entirely, so both the JSON and the write-back cover only
            // visible ones; three views with the middle one hidden give a two-entry array.
            if (!calElement.isVisible()) {
                continue;
            }
            
            JSONObject elementObj = new JSONObject();
            try {
                elementObj.put("ele_id", calElement.getEleId());
                elementObj.put("ele_name", calElement.getEleName());
                elementObj.put("ele_value", itemView.getValue());
                // Writes the view's current value back into its element, so later reads of the
                // element see it; a description keeps the text it shows.
                if (!(itemView instanceof CordovaCalcDescriptionView)) {
                    calElement.setEleValue(itemView.getValue());
                }
            } catch (Exception e) {
                try {
                    elementObj.put("ele_id", calElement.getEleId());
                    elementObj.put("ele_name", calElement.getEleName());
                    elementObj.put("ele_value", "0");
                    calElement.setEleValue("0");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }

            eles.put(elementObj);
        }
        return eles;
    }

    /**
     * 根据不同的元素类型创建不同的view，如果没有可用的类型，创建为文本输入合法
     */
    public static CordovaCalcBaseItemView createItemView(Context context, CordovaCalcElement calcEle) {
        // 如果是下拉选
        if ("select".equals(calcEle.getEleType())) {
            // Type names are compared exactly and case-sensitively, so "Select" or a null type
            // falls through to the text input view at the end.
            return new CordovaCalcSelectView(context, calcEle);
        }
        // 时间选择
        if ("dateselect".equals(calcEle.getEleType())) {
            return new CordovaCalcTimeView(context, calcEle);
        }
        // 只展示用的View
        if ("description".equals(calcEle.getEleType())) {
            return new CordovaCalcDescriptionView(context, calcEle);
        }

        // 默认是文本输入框
        return new CordovaCalcTextView(context, calcEle);
    }

    /**
     * Matches entries to views by ele_id and hands each matching view a fresh element built from
     * its entry, so the view's own element is not modified here. Null data, a missing or empty
     * array, or an entry without an id changes nothing.
     */
    public static void restoreValues(List<CordovaCalcBaseItemView> itemViews, JSONObject recoverData) {
        if (recoverData == null) {
            return;
        }
        
        JSONArray elements = recoverData.optJSONArray("eles");
        
        if (elements == null || elements.length() <= 0) {
            return;
        }
        
        for (int i = 0; i < elements.length(); i++) {
            JSONObject eleObj = elements.optJSONObject(i);
            String eleId = eleObj.optString("ele_id");
            
            if (StringUtils.isEmpty(eleId)) {
                continue;
            }
            
            // There is no break after a match, so every view that shares the id is restored from
            // the same entry.
            for (int j = 0; j < itemViews.size(); j++) {
                CordovaCalcBaseItemView item = itemViews.get(j);
                if (eleId.equals(item.getCalcElement().getEleId())) {
                    // 找到元素
                    CordovaCalcElement eleItem = new CordovaCalcElement();
                    eleItem.setEleId(eleId);
                    eleItem.setEleValue(eleObj.optString("ele_value", ""));
                    
                    // 检查配置项
                    JSONArray options = eleObj.optJSONArray("ele_options");
                    // Options are attached only when the entry has a non-empty list; entries that
                    // are not objects are skipped, and a missing text or payload becomes an empty
                    // string.
                    if (options != null && options.length() > 0) {
                        List<CordovaCalcElementOption> eleOptions = new ArrayList<CordovaCalcElementOption>();
                        
                        for (int k = 0; k < options.length(); k++) {
                            JSONObject opt = options.optJSONObject(k);
                            if (opt != null) {
                                CordovaCalcElementOption element = new CordovaCalcElementOption();
                                element.setText(StringUtils.nullToEmpty(opt.optString("text")));
                                element.setPayload(StringUtils.nullToEmpty(opt.optString("payload")));
                                eleOptions.add(element);
                            }
                        }
                        
                        eleItem.setEleOptions(eleOptions);
                    }
                    
                    item.setValue(eleItem);
                }
            }
        }
    }
}
