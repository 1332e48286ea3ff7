package com.galvitor.talent.application.cordova.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvitor.talent.application.cordova.view.view.CordovaCalcBaseItemView;
import com.galvitor.talent.application.cordova.view.view.CordovaCalcItemHelper;
import com.galvitor.talent.calc.cordova.CordovaCalcManager;
import com.galvitor.talent.calc.cordova.entity.CordovaCalc;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcGroup;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.galvitor.talent.common.activity.BaseCordovaActivity;
import com.galvitor.talent.common.support.Analytics;
import com.galvitor.talent.common.util.CollectionUtils;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A data-driven calculator: the form is built natively from the group's ui.json, the group's page
 * runs hidden and computes, and its results come back through CordovaCalcPlugin into the result
 * fragment. The calc key arrives in EXTRA_KEY_URL.
 */
public class CordovaCalcActivity extends BaseCordovaActivity implements CordovaCalcBaseItemView.ItemViewsProvider {
    public static final String EXTRA_KEY_TITLE = "com.galvitor.talent.application.cordova.view.CordovaCalcActivity.EXTRA_KEY_TITLE";
    public static final String EXTRA_KEY_URL = "com.galvitor.talent.application.cordova.view.CordovaCalcActivity.EXTRA_KEY_URL";
    /** Script tags in the page are relative to this folder. */
    private static final String PAGE_BASE_URL = "file:///android_asset/cordova/calc/";

    private final List<CordovaCalcBaseItemView> itemViews = new ArrayList<CordovaCalcBaseItemView>();
    private CordovaCalcResultFragment resultFragment;
    private CordovaCalc calc;
    private int calcIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        setTitle(title);
        Analytics.getInstance().trackH5CalcUsage(title);

        CordovaCalcGroup group = CordovaCalcManager.getInstance().getGroup(getIntent().getStringExtra(EXTRA_KEY_URL));
        if (group == null || CollectionUtils.isEmpty(group.getCalcs())) {
            finish();
            return;
        }
        calc = group.getCalcs().get(calcIndex);
        ViewGroup form = (ViewGroup) findViewById(R.id.cordova_calc_form_layout);
        for (CordovaCalcElement element : calc.getEles()) {
            CordovaCalcBaseItemView itemView = CordovaCalcItemHelper.createItemView(this, element);
            itemView.inflateView();
            itemView.setItemViewsProvider(this);
            form.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            itemViews.add(itemView);
        }

        resultFragment = new CordovaCalcResultFragment();
        // replace, not add: a restored activity's old result list gives way to the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.cordova_calc_result_layout, resultFragment).commit();
        webView.loadDataWithBaseURL(PAGE_BASE_URL, group.getHtml(), "text/html", "utf-8", null);
    }

    /**
     * The web view only computes: it is kept out of sight instead of filling the screen.
     */
    @Override
    protected void createViews() {
        setContentView(R.layout.cordova_calc_activity);
        ((ViewGroup) findViewById(R.id.cordova_calc_web_layout)).addView(appView.getView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's view exists from here on.
        if (calc != null && calc.isCalcButtonHide()) {
            findViewById(R.id.cordova_calc_result_calc_button).setVisibility(View.GONE);
        }
    }

    @Override
    public List<CordovaCalcBaseItemView> getViews() {
        return itemViews;
    }

    /**
     * Hands the visible form values to the page's doCalc.
     */
    public void calculate() {
        sendCalcResult(calcIndex, CordovaCalcItemHelper.toJson(itemViews));
    }

    public void doResult(int index, String type, List<CordovaCalcResultElement> data) {
        resultFragment.refreshResults(type, data);
    }

    public void doListResult(int index, List<CordovaCalcResultElement> data) {
        resultFragment.refreshResults("list", data);
    }

    /**
     * Shows or hides elements: {"eles":[{"ele_id":"…","visible":true|false}]}. A hidden element
     * leaves the values sent to the page.
     */
    public void setVisible(JSONObject json) {
        JSONArray eles = json == null ? null : json.optJSONArray("eles");
        for (int i = 0; eles != null && i < eles.length(); i++) {
            JSONObject ele = eles.optJSONObject(i);
            for (CordovaCalcBaseItemView itemView : itemViews) {
                if (ele != null && ele.optString("ele_id").equals(itemView.getCalcElement().getEleId())) {
                    boolean visible = ele.optBoolean("visible", true);
                    itemView.getCalcElement().setVisible(visible);
                    itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * The form's visible values, in the form doCalc receives them.
     */
    public JSONObject getValue(JSONObject json) {
        return CordovaCalcItemHelper.toJson(itemViews);
    }

    /**
     * Sets values (and select options): {"eles":[{"ele_id","ele_value","ele_options"}]}.
     */
    public void setValue(JSONObject json) {
        CordovaCalcItemHelper.restoreValues(itemViews, json);
    }
}
