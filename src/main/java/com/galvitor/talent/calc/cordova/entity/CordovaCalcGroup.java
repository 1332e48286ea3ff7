/*
 * Holds the calcs bound from a group's ui.json together with the HTML page that
 * CordovaCalcManager.loadGroup builds afterwards and stores through setHtml.
 */
package com.galvitor.talent.calc.cordova.entity;

import com.galvitor.talent.core.util.JsonBinder;

import java.util.List;

public class CordovaCalcGroup {

	@JsonBinder.JsonField(type = CordovaCalc.class)
	private List<CordovaCalc> calcs;
	private String html;

	public List<CordovaCalc> getCalcs() {
		return calcs;
	}

	public void setCalcs(List<CordovaCalc> calcs) {
		this.calcs = calcs;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}
	
}
