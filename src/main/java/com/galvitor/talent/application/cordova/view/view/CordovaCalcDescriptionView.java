/*
 * Read-only element that shows the element's name as a label and its value as plain text, with an
 * optional help button. The text is read from the element at inflate time and replaced by setValue
 * during a restore. getValue returns that same text, so CordovaCalcItemHelper serializes it but
 * does not write it back into the element.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;
import com.puntek.calculator.R;

import org.json.JSONObject;

/**
 * 只用于展示文本的元素
 */
public class CordovaCalcDescriptionView extends CordovaCalcBaseItemView {

    private View labelLayout;
    private TextView labelView;
    private TextView valueView;
    /**
     * The shown text starts as the element's value and may be null until setValue runs; getValue
     * maps null to an empty string.
     */
    private String value;
    
    public CordovaCalcDescriptionView(Context context, CordovaCalcElement calcELe) {
        super(context, calcELe);
    }

    @Override
    public void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootLayout = inflater.inflate(R.layout.cordova_calc_element_description_view_layout, this);
        labelLayout = rootLayout.findViewById(R.id.cordova_calc_element_description_label_layout);
        labelView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_description_label);
        tipButton = (ImageButton) rootLayout.findViewById(R.id.cordova_calc_element_description_tip);
        valueView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_description_value);
        CordovaCalcElement calcEle = getCalcElement();
        
        value = calcEle.getEleValue();
        
        boolean visible = calcEle.isVisible();
        // An invisible element is collapsed with GONE so it takes no space; CordovaCalcItemHelper
        // also leaves invisible elements out of its JSON.
        this.setVisibility(visible ? View.VISIBLE : View.GONE);
        
        // A nameless element hides the whole label row rather than showing an empty label.
        if (StringUtils.isEmpty(calcEle.getEleName())) {
            labelLayout.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
            labelView.setText(calcEle.getEleName());
        }
        
        valueView.setText(getUnitText());
        
        // Runs after tipButton is assigned above, because bindHelpButton returns early while it is
        // null.
        bindHelpButton();
    }
    
    @Override
    public String getValue() {
        // A display-only element contributes the text it shows, so a snapshot that is set back
        // keeps it.
        return StringUtils.nullToEmpty(value);
    }
    
    private String getUnitText() {
        return value;
    }
    
    @Override
    public void setValue(CordovaCalcElement calcElement) {
        // A null element clears both the view and the stored text, so getValue then returns an
        // empty string.
        if (calcElement == null) {
            valueView.setText("");
            value = "";
        }else {
            String text = StringUtils.nullToEmpty(calcElement.getEleValue());
            valueView.setText(text);
            value = text;
        }
    }

    @Override
    public void fireChangeEvent() {
        // Nothing is sent unless a provider is set and the element declares a handler. The script
        // then gets the shown text plus the JSON of all views.
        if (itemViewsProvider != null && !StringUtils.isEmpty(getCalcElement().getOnTextChanged())) {
            JSONObject eleJson = CordovaCalcItemHelper.toJson(itemViewsProvider.getViews());
            callJs(getCalcElement().getOnTextChanged(), getValue(), eleJson.toString());
        }
    }
}
