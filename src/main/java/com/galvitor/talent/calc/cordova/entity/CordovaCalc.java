/*
 * Holds one calculator from a group's ui.json as bound by JsonBinder: its js urls, which
 * CordovaCalcManager turns into script tags, its input elements, and its calcbutton setting.
 */
package com.galvitor.talent.calc.cordova.entity;

import com.galvitor.talent.calc.cordova.CalcKeys;
import com.galvitor.talent.core.util.JsonBinder;
import com.galvitor.talent.base.util.StringUtils;

import java.util.List;

public class CordovaCalc {
	/**
	 * 对应到的js实现
	 */
	@JsonBinder.JsonField(type = CordovaCalcJS.class)
	private List<CordovaCalcJS> js;
	/**
	 * 计算器名字
	 */
	private String name;
	@JsonBinder.JsonField(type = CordovaCalcElement.class)
	private List<CordovaCalcElement> eles;
	// 是否隐藏该计算器的"计算"按钮
	private String calcbutton;

	public List<CordovaCalcElement> getEles() {
		return eles;
	}

	public void setEles(List<CordovaCalcElement> eles) {
		this.eles = eles;
	}

	public String getCalcbutton() {
		return calcbutton;
	}

	public void setCalcbutton(String calcbutton) {
		this.calcbutton = calcbutton;
	}

	/**
	 * The value is lowercased first, so hide, HIDE and Hide all hide the button; null or any other
	 * value, such as normal, leaves it shown.
	 */
	public boolean isCalcButtonHide() {
		String value = StringUtils.nullToEmpty(calcbutton).toLowerCase();
        return CalcKeys.buttonHide.equals(value);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CordovaCalcJS> getJS() {
		return js;
	}

	public void setJS(List<CordovaCalcJS> js) {
		this.js = js;
	}

	/**
	 * This is one entry of the js list, and only its url is read.
	 */
	public static class CordovaCalcJS {
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

}
