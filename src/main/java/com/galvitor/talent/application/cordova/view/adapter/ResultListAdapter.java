package com.galvitor.talent.application.cordova.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.puntek.calculator.R;

import java.util.List;

/**
 * Shows plain result rows of label, value, unit, an optional help button and an optional divider.
 */
public class ResultListAdapter extends BaseAdapter {
    private static final int NO_POSITION = -1;
    Context context;
    private List<CordovaCalcResultElement> elements;
    private String mode;

    public ResultListAdapter(Context context, String mode, List<CordovaCalcResultElement> elements) {
        this.context = context;
        this.elements = elements;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return elements == null ? 0 : elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements == null ? null : elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            // Mode "list" selects the block row layout; every other mode uses the standard row
            // layout. Both layouts must contain all the ids looked up below.
            if ("list".equals(mode)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cordova_calc_result_block_list_item, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.cordova_calc_result_list_item, null);
            }
            convertView.setTag(viewHolder);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.cordova_calc_result_item_label);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.cordova_calc_result_item_value);
            viewHolder.unitView = (TextView) convertView.findViewById(R.id.cordova_calc_result_item_unit);
            viewHolder.tipButton = (ImageButton) convertView.findViewById(R.id.cordova_calc_result_item_tip);
            viewHolder.divideLineView = (TextView) convertView.findViewById(R.id.cordova_calc_result_item_divide_line);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        CordovaCalcResultElement element = (CordovaCalcResultElement) getItem(position);
        viewHolder.labelView.setText(element.getEleName());
        viewHolder.valueView.setText(element.getEleValue());
        viewHolder.unitView.setText(element.getEleUnit());
        // The help button is hidden when there is no help text; when shown, its listener is
        // replaced on every bind so a recycled row never opens another element's help.
        if (StringUtils.isEmpty(element.getEleHelp())) {
            viewHolder.tipButton.setVisibility(View.GONE);
        } else {
            viewHolder.tipButton.setVisibility(View.VISIBLE);
            viewHolder.tipButton.setOnClickListener(new ResultItemHelpClickListener(this, element));
        }

        // Set in both branches because recycled rows may carry the previous row's divider state.
        if(element.isNeedDividerLine()) {
            viewHolder.divideLineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divideLineView.setVisibility(View.GONE);
        }
        return convertView;
    }


    private class ViewHolder {
        private TextView labelView;
        private TextView valueView;
        private TextView unitView;
        private ImageButton tipButton;
        private TextView divideLineView;
    }
}
