package com.galvitor.talent.application.cordova.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.puntek.calculator.R;

import java.util.List;

/**
 * Renders each gupiao result as one card whose fields are read from the element's sub-elements by
 * fixed ids.
 */
public class CommonGupiaoAdapter extends BaseAdapter {
    private static final int NO_POSITION = -1;
    private Context context;
    private List<CordovaCalcResultElement> elements;

    public CommonGupiaoAdapter(Context context, List<CordovaCalcResultElement> elements) {
        this.context = context;
        this.elements = elements;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows instead of failing.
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
        // Views are looked up once per inflated row and cached in the tag; recycled rows skip the
        // lookups.
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cordova_calc_result_common_gupiao_list_item, null);
            convertView.setTag(viewHolder);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_title_textview);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_type_textview);

            viewHolder.fundScaleValueView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_scale_value_textview);
            viewHolder.fundScaleUnitView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_scale_unit_textview);

            viewHolder.fundRankValueView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_rank_value_textview);
            viewHolder.fundRankUnitView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_rank_unit_textview);

            viewHolder.fundCreatedYearValueView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_created_year_value_textview);
            viewHolder.fundCreatedYearUnitView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_created_year_unit_textview);

            viewHolder.equityValueView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_value_textview);
            viewHolder.equityUnitView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_unit_textview);
            viewHolder.equityRateThisYearView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_this_year_textview);
            viewHolder.equityRateThisYearNaView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_this_year_na_textview);
            viewHolder.equityRateLastYearView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_last_year_textview);
            viewHolder.equityRateLastYearNaView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_last_year_na_textview);
            viewHolder.equityRateYearBeforeLastView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_year_before_last_textview);
            viewHolder.equityRateYearBeforeLastNaView = (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_year_before_last_na_textview);
            viewHolder.equityRankThisYearView= (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_this_year_textview);
            viewHolder.equityRankThisYearNaView= (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_this_year_na_textview);
            viewHolder.equityRankLastYearView= (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_last_year_textview);
            viewHolder.equityRankLastYearNaView= (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_last_year_na_textview);
            viewHolder.equityRankYearBeforeLastView= (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_year_before_last_textview);
            viewHolder.equityRankYearBeforeLastNaView= (TextView) convertView.findViewById(R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_year_before_last_na_textview);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        CordovaCalcResultElement element = elements.get(position);

        // Every id read below must exist as a sub-element; a missing id makes getSubEleById return
        // nothing usable and the row fails to render.
        String title = element.getSubEleById("title").getEleValue();
        viewHolder.titleView.setText(title);
        String type = element.getSubEleById("type").getEleValue();
        String code = element.getSubEleById("code").getEleValue();
        String typeName = type;
        // The code is appended in parentheses only when present, e.g. type "A" and code "123" give
        // "A (123)".
        if (!StringUtils.isEmpty(code)) {

            typeName = type + " (" + code + ")";
        }

        viewHolder.typeView.setText(typeName);

        bindFormattedValue(element, "total", viewHolder.fundScaleValueView, viewHolder.fundScaleUnitView);

        bindFormattedValue(element, "rate", viewHolder.fundRankValueView, viewHolder.fundRankUnitView);

        bindFormattedValue(element, "year", viewHolder.fundCreatedYearValueView, viewHolder.fundCreatedYearUnitView);

        bindFormattedValue(element, "worth", viewHolder.equityValueView, viewHolder.equityUnitView);

        bindRawValue(element, "increase", viewHolder.equityRateThisYearView, viewHolder.equityRateThisYearNaView);

        bindRawValue(element, "rank", viewHolder.equityRankThisYearView, viewHolder.equityRankThisYearNaView);

        bindRawValue(element, "lastincrease", viewHolder.equityRateLastYearView, viewHolder.equityRateLastYearNaView);

        bindRawValue(element, "lastrank", viewHolder.equityRankLastYearView, viewHolder.equityRankLastYearNaView);

        bindRawValue(element, "beforeincrease", viewHolder.equityRateYearBeforeLastView, viewHolder.equityRateYearBeforeLastNaView);

        bindRawValue(element, "beforerank", viewHolder.equityRankYearBeforeLastView, viewHolder.equityRankYearBeforeLastNaView);

        return convertView;
    }

    /**
     * When the value counts as empty, the first view is blanked and the second shows the raw
     * placeholder text; otherwise value and unit are joined in the first view and the second is
     * blanked. Both views are always set because recycled rows may hold old text.
     */
    private void bindFormattedValue(CordovaCalcResultElement element, String key, TextView valueView, TextView naView) {
        CordovaCalcResultElement ele = element.getSubEleById(key);
        if(isEmptyValue(ele)) {
            valueView.setText("");
            naView.setText(ele.getEleValue());
        } else {
            // Null value or unit become empty strings here, so neither prints as "null".
            valueView.setText(StringUtils.nullToEmpty(ele.getEleValue()) + StringUtils.nullToEmpty(ele.getEleUnit()));
            naView.setText("");
        }
    }

    /**
     * Treats empty text and the placeholders "N/A", "未知" and "不可用" as no value; the upper-casing
     * lets "n/a" match too.
     */
    private boolean isEmptyValue(CordovaCalcResultElement ele) {
        return StringUtils.isEmpty(ele.getEleValue()) || "N/A".equals(ele.getEleValue().toUpperCase())
                || "未知".equals(ele.getEleValue().toUpperCase())
                || "不可用".equals(ele.getEleValue().toUpperCase());
    }

    private void bindRawValue(CordovaCalcResultElement element, String key, TextView valueView, TextView naView) {
        CordovaCalcResultElement ele = element.getSubEleById(key);
        if(isEmptyValue(ele)) {
            valueView.setText("");
            naView.setText(ele.getEleValue());
        } else {
            // Only the unit is null-guarded here; the value is known non-empty from isEmptyValue.
            valueView.setText(ele.getEleValue() + StringUtils.nullToEmpty(ele.getEleUnit()));
            naView.setText("");
        }
    }


    private class ViewHolder {
        private TextView titleView;
        private TextView typeView;
        private TextView fundScaleValueView;
        private TextView fundScaleUnitView;
        private TextView fundRankValueView;
        private TextView fundRankUnitView;
        private TextView fundCreatedYearValueView;
        private TextView fundCreatedYearUnitView;
        private TextView equityValueView;
        private TextView equityUnitView;
        private TextView equityRateThisYearView;
        private TextView equityRateThisYearNaView;

        private TextView equityRateLastYearView;
        private TextView equityRateLastYearNaView;

        private TextView equityRateYearBeforeLastView;
        private TextView equityRateYearBeforeLastNaView;

        private TextView equityRankThisYearView;
        private TextView equityRankThisYearNaView;

        private TextView equityRankLastYearView;
        private TextView equityRankLastYearNaView;

        private TextView equityRankYearBeforeLastView;
        private TextView equityRankYearBeforeLastNaView;
    }
}
