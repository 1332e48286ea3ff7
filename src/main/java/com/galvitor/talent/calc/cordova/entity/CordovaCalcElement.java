/*
 * Holds one calculator input element's description, covering its identity, display text, options,
 * current value, unit, help text and handler strings. It also keeps an index, a count and a
 * visibility flag, which are read and changed through setters. The getters for disable and
 * visibility turn their stored forms into booleans.
 */
package com.galvitor.talent.calc.cordova.entity;

import com.galvitor.talent.core.util.JsonBinder;
import com.galvitor.talent.base.util.StringUtils;

import java.util.List;

public class CordovaCalcElement {
    // 元素的id，方便js unique
    private String ele_id;
	private String ele_type;
	private String ele_inputtype;
	private String ele_name;
    private String ele_placeholder;
	/**
	 * The annotation tells JsonBinder to build each list item as a CordovaCalcElementOption.
	 */
	@JsonBinder.JsonField(type = CordovaCalcElementOption.class)
	private List<CordovaCalcElementOption> ele_options;
	// 输入框的值
	private String ele_value;
	// 帮助信息
	private String ele_help;
	/**
	 * These handler strings are only stored and returned here; nothing in this class runs them.
	 */
	private String onBlur;
	private String onFocus;
    // ele的值变动的时候，把变动的ele_id发送给js，由js里面的相应过滤器进行处理
    private String onChange;

    /**
     * Index and count both start at 0 until setIndex or setCount is called.
     */
    private int mIndex;
	private int mCount;
    private String ele_unit;
	private String onTextChanged;
	private String onContentChange;
	/**
	 * The field is kept as a raw string, and isDisable interprets it.
	 */
	private String disable;

    /**
     * 对组ele进行visible分组处理的标识，为0时表示该ele被隐藏
     */
    private int mVisible = 1;

	public String getEleType() {
		return ele_type;
	}

	public void setEleType(String eleType) {
		this.ele_type = eleType;
	}

	public String getEleInputtype() {
		return ele_inputtype;
	}

	public void setEleInputtype(String eleInputtype) {
		this.ele_inputtype = eleInputtype;
	}

	public String getEleName() {
		return ele_name;
	}

	public void setEleName(String eleName) {
		this.ele_name = eleName;
	}

	public List<CordovaCalcElementOption> getEleOptions() {
		return ele_options;
	}

	public void setEleOptions(List<CordovaCalcElementOption> eleOptions) {
		this.ele_options = eleOptions;
	}

	public String getEleValue() {
		return ele_value;
	}

	public void setEleValue(String eleValue) {
		this.ele_value = eleValue;
	}

	public String getEleHelp() {
		return ele_help;
	}

	public void setEleHelp(String help) {
		this.ele_help = help;
	}

	public String getOnBlur() {
		return onBlur;
	}

	public void setOnBlur(String onBlur) {
		this.onBlur = onBlur;
	}

	public String getOnFocus() {
		return onFocus;
	}

	public void setOnFocus(String onFocus) {
		this.onFocus = onFocus;
	}

	public String getEleId() {
		return ele_id;
	}

	public void setEleId(String eleId) {
		this.ele_id = eleId;
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int index) {
		this.mIndex = index;
	}

	public int getCount() {
		return mCount;
	}

	public void setCount(int count) {
		this.mCount = count;
	}

	public String getEleUnit() {
		return ele_unit;
	}

	public void setEleUnit(String eleUnit) {
		this.ele_unit = eleUnit;
	}

    /**
     * Any nonzero value counts as visible; the field starts at 1, so an element is visible until
     * setVisible(false) is called.
     */
    public boolean isVisible() {
        return mVisible != 0;
    }

    public void setVisible(boolean visible) {
        // Visibility is stored as 1 or 0.
        this.mVisible = visible ? 1 : 0;
    }

	public boolean isDisable() {
		// A null value becomes an empty string, and the text is uppercased before
		// StringUtils.toBoolean with false as the fallback, so true and TRUE reach it in the same
		// form.
		return StringUtils.toBoolean(StringUtils.nullToEmpty(disable).toUpperCase(), false);
	}

	public void setDisable(String disable) {
		this.disable = disable;
	}

	public String getOnChange() {
		return onChange;
	}

	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}

	public void setOnTextChanged(String onTextChanged) {
		this.onTextChanged = onTextChanged;
	}

	public String getOnTextChanged() {
		return onTextChanged;
	}

	public String getOnContentChange() {
		return onContentChange;
	}

	public void setOnContentChange(String onContentChange) {
		this.onContentChange = onContentChange;
	}

    public String getElePlaceholder() {
        return ele_placeholder;
    }

    public void setElePlaceholder(String elePlaceholder) {
        this.ele_placeholder = elePlaceholder;
    }
}
