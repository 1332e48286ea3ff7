/*
 * Date element that shows its date as yyyy-MM-dd in a clickable text and reports it as yyyyMMdd.
 * dateValue is the shared state. inflateView parses it from the element's value, or uses the
 * current date when there is none, and setValue replaces it during a restore. DateSetListener
 * changes it in place after a pick in the picker that DateClickListener opens, then refreshes the
 * text and calls fireChangeEvent.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;
import com.puntek.calculator.R;

import org.json.JSONObject;

/**
 * 时间选择，内部存在一个 Text，点击后显示一个日期选择器
 * 
 *
 */
public class CordovaCalcTimeView extends CordovaCalcBaseItemView {

    /**
     * Package-visible so that DateSetListener formats the text the same way after a pick.
     */
    static final String DISPLAY_FORMAT = "yyyy-MM-dd";
    private static final String PARAM_FORMAT = "yyyyMMdd";

    private View labelLayout;
    private TextView labelView;
    TextView valueView;
    private String pendingValue;

    /**
     * Set by inflateView, which therefore must run before getValue or any click on the date.
     */
    DateTime dateValue;
    private boolean dirty = false;
    private boolean touched = false;
    
    public CordovaCalcTimeView(Context context, CordovaCalcElement calcELe) {
        super(context, calcELe);
    }

    @Override
    public void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootLayout = inflater.inflate(R.layout.cordova_calc_element_time_view_layout, this);
        labelLayout = rootLayout.findViewById(R.id.cordova_calc_element_time_label_layout);
        labelView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_time_label);
        tipButton = (ImageButton) rootLayout.findViewById(R.id.cordova_calc_element_time_tip);
        valueView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_time_value);
        CordovaCalcElement calcEle = getCalcElement();
        
        if (StringUtils.isEmpty(calcEle.getEleName())) {
            labelLayout.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
            labelView.setText(calcEle.getEleName());
        }
        
        // An element without a value shows the current date, and getValue then reports that date
        // rather than an empty string.
        if (!StringUtils.isEmpty(calcEle.getEleValue())) {
            dateValue = new DateTime(calcEle.getEleValue(), false);
        }else {
            dateValue = DateTime.now();
        }
        
        valueView.setText(dateValue.format(DISPLAY_FORMAT));
        valueView.setOnClickListener(new DateClickListener(this));

        bindHelpButton();
    }
    
    @Override
    public String getValue() {
        return dateValue.format(PARAM_FORMAT);
    }

    @Override
    public void setValue(CordovaCalcElement calcElement) {
        if (calcElement != null) {
            String text = StringUtils.nullToEmpty(calcElement.getEleValue());
            // An empty restored value keeps the current date instead of clearing it.
            if (!StringUtils.isEmpty(text)) {
                dateValue = new DateTime(text, false);
                valueView.setText(dateValue.format(DISPLAY_FORMAT));
            }
        }
    }
    
    @Override
    public void fireChangeEvent() {
        if (itemViewsProvider != null && !StringUtils.isEmpty(getCalcElement().getOnTextChanged())) {
            JSONObject eleJson = CordovaCalcItemHelper.toJson(itemViewsProvider.getViews());
            // The script receives the compact yyyyMMdd form, not the displayed one.
            callJs(getCalcElement().getOnTextChanged(), getValue(), eleJson.toString());
        }
    }
}
