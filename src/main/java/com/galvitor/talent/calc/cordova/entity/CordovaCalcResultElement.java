/*
 * Describes one calculation result and its nested results. sub_eles is bound from JSON, while
 * sub_maps is an id index that only toMap fills and only getSubEleById reads. toMap must therefore
 * be called after sub_eles is set or changed, or lookups by id will not find the new elements.
 */
package com.galvitor.talent.calc.cordova.entity;

import com.galvitor.talent.common.util.CollectionUtils;
import com.galvitor.talent.core.util.JsonBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ele_value是目前算出来的值（只针对计算结果）
 */
public class CordovaCalcResultElement {
	// 变量名，用于标识该element的变量
	private String ele_id;
	// 字段的中文名
	private String ele_name;
	// 字段的值
	private String ele_value;
	// 单位，比如*岁
	private String ele_unit;
	// 疑问帮助提示
	private String ele_help;
    // 是否需要显示分割线，false：不显示；true：显示
    private boolean need_divider_line = false;
	/**
	 * These annotations make JsonBinder build the nested items as CordovaCalcResultElement.
	 */
	@JsonBinder.JsonField(type = CordovaCalcResultElement.class)
	private List<CordovaCalcResultElement> sub_eles;
	@JsonBinder.JsonField(type = CordovaCalcResultElement.class)
	private Map<String, CordovaCalcResultElement> sub_maps;
	
	public String getEleId() {
		return ele_id;
	}

	public void setEleId(String eleId) {
		this.ele_id = eleId;
	}

	public String getEleName() {
		return ele_name;
	}

	public void setEleName(String eleName) {
		this.ele_name = eleName;
	}

	public String getEleValue() {
		return ele_value;
	}

	public void setEleValue(String eleValue) {
		this.ele_value = eleValue;
	}

	public String getEleUnit() {
		return ele_unit;
	}

	public void setEleUnit(String eleUnit) {
		this.ele_unit = eleUnit;
	}

	public String getEleHelp() {
		return ele_help;
	}

	public void setEleHelp(String help) {
		this.ele_help = help;
	}

	public List<CordovaCalcResultElement> getSubEles() {
		return sub_eles;
	}

	public void setSubEles(List<CordovaCalcResultElement> subEles) {
		this.sub_eles = subEles;
	}

    public boolean isNeedDividerLine() {
        return need_divider_line;
    }

    public void setIsNeedDividerLine(boolean isNeedDividerLine) {
        this.need_divider_line = isNeedDividerLine;
    }

	public CordovaCalcResultElement getSubEleById(String id) {
		// Returns null both when no index has been built and when the id is absent.
		if (sub_maps == null || sub_maps.isEmpty()) {
			return null;
		}
		return sub_maps.get(id);
	}

	/**
	 * Builds the id index from sub_eles on every call; a later duplicate id overwrites the earlier
	 * one.
	 */
	public void toMap() {
		// The map is created once and reused after that; clearing it drops the ids of elements
		// that are no longer in sub_eles.
		if (sub_maps == null) {
			sub_maps = new HashMap<String, CordovaCalcResultElement>();
		}
		sub_maps.clear();
		if (!CollectionUtils.isEmpty(sub_eles)) {
			for (CordovaCalcResultElement ele : sub_eles) {
				// An element whose id is null is stored under the null key, which HashMap accepts.
				sub_maps.put(ele.getEleId(), ele);
			}
		}
	}

}
