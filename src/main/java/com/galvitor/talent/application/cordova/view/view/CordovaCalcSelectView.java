/*
 * Drop-down element backed by a Spinner whose entries show each option's text, while getValue
 * reports the payload of the selected option. selectedIndex is the shared state: populateSpinner
 * and setValue set it from the element's value, SelectItemListener updates it on user picks, and
 * getValue and fireChangeEvent read it. inflateView fills the spinner from the element's own
 * options and then calls setValue with the same element.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElementOption;
import com.galvitor.talent.common.util.CollectionUtils;
import com.puntek.calculator.R;

import java.util.List;

import org.json.JSONObject;

/**
 * 下拉选列表，
 * 
 *
 */
public class CordovaCalcSelectView extends CordovaCalcBaseItemView {

    private View labelLayout;
    private TextView labelView;
    private Spinner spinner;
    /**
     * Holds -1 until inflateView runs; getValue returns an empty string for any index outside the
     * options list.
     */
    int selectedIndex = -1;
    private List<CordovaCalcElementOption> options;
    
    public CordovaCalcSelectView(Context context, CordovaCalcElement calcELe) {
        super(context, calcELe);
    }

    @Override
    public void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootLayout = inflater.inflate(R.layout.cordova_calc_element_select_view_layout, this);
        labelLayout = rootLayout.findViewById(R.id.cordova_calc_element_select_label_layout);
        labelView = (TextView) rootLayout.findViewById(R.id.cordova_calc_element_select_label);
        tipButton = (ImageButton) rootLayout.findViewById(R.id.cordova_calc_element_select_tip);
        spinner = (Spinner) rootLayout.findViewById(R.id.cordova_calc_element_select_spinner);
        final CordovaCalcElement calcEle = getCalcElement();
        
        boolean visible = calcEle.isVisible();
        this.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Kept in a field because setValue may later replace it with restored options, and
        // getValue indexes into it.
        options = calcEle.getEleOptions();
        
        if (StringUtils.isEmpty(calcEle.getEleName())) {
            labelLayout.setVisibility(View.GONE);
        } else {
            labelLayout.setVisibility(View.VISIBLE);
            labelView.setText(calcEle.getEleName());
        }
        
        if (!CollectionUtils.isEmpty(options)) {
            populateSpinner();
        }
        
        bindHelpButton();
        
        setValue(calcEle);
    }

    @Override
    public void setValue(CordovaCalcElement calcElement) {
        if (calcElement != null) {
            // Options are replaced only by a non-empty list, so a restore entry without
            // ele_options keeps the current ones.
            if (!CollectionUtils.isEmpty(calcElement.getEleOptions())) {
                options = calcElement.getEleOptions();
                populateSpinner();
            }
            
            // Matching is by payload and the first equal one wins; an empty value or no match
            // leaves index 0. For example, value "b" with payloads a, b, c selects index 1.
            selectedIndex = 0;
            if (!StringUtils.isEmpty(calcElement.getEleValue()) && !CollectionUtils.isEmpty(options)) {
                String value = calcElement.getEleValue();
                for (int i = 0; i < options.size(); i++) {
                    String option = options.get(i).getPayload();
                    if (value.equals(option)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }

            spinner.setSelection(selectedIndex);
        }
        
    }

    @Override
    public String getValue() {
        if (selectedIndex < 0 || CollectionUtils.isEmpty(options) || selectedIndex >= options.size()) {
            return "";
        }
        return options.get(selectedIndex).getPayload();
    }

    @Override
    public void fireChangeEvent() {
        if (itemViewsProvider != null && !StringUtils.isEmpty(getCalcElement().getOnChange())) {
            JSONObject eleJson = CordovaCalcItemHelper.toJson(itemViewsProvider.getViews());
            String value = getValue();
            // The script receives the index as a string, then the payload, then the JSON of all
            // views.
            callJs(getCalcElement().getOnChange(), String.valueOf(selectedIndex), value, eleJson.toString());
        }
        
    }
    
    /**
     * 给下拉选赋值
     */
    private void populateSpinner() {
        String[] spinnerItems = new String[options.size()];
        
        // The preselection comes from the element's own value, not from restored data. This loop
        // has no break, so with duplicate payloads the last match wins.
        String value = StringUtils.nullToEmpty(getCalcElement().getEleValue());
        selectedIndex = 0;
        for (int i = 0; i < options.size(); i++) {
            CordovaCalcElementOption opt = options.get(i);
            spinnerItems[i] = opt.getText();
            
            String optValue = opt.getPayload();
            if (value.equals(optValue)) {
                selectedIndex = i;
            }
        }
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.cordova_calc_element_select_spinner_text_view_layout, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        spinner.setAdapter(adapter);
        
        spinner.setSelection(selectedIndex);
        // SelectItemListener fires only when a position differs from selectedIndex, which was just
        // set to this same selection, so the initial selection sends no change event.
        spinner.setOnItemSelectedListener(new SelectItemListener(this));
    }

}
