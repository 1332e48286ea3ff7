package com.galvitor.talent.application.cordova.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.application.cordova.view.adapter.CommonGupiaoAdapter;
import com.galvitor.talent.application.cordova.view.adapter.ResultListAdapter;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.util.CollectionUtils;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows calculation results in a list whose adapter depends on the current mode; the result list
 * is owned here and shared by reference with the adapter.
 */
public class CordovaCalcResultFragment extends SlideFragment {

    private static final String RESET_CALC_TAG = "com.galvitor.talent.application.equation.view.EquationGroupCalcFragment.TAG_RESET_CALC";

    public static final int VIEW_MODE_DETAIL = 2;

    private static final int VIEW_MODE_SIMPLE = 1;
    private BaseAdapter adapter;
    private ListView listView;
    /**
     * The adapters keep this same list instance, so it is cleared and refilled in place rather
     * than replaced; swapping it out would leave the adapter showing stale rows.
     */
    private List<CordovaCalcResultElement> elements = new ArrayList<CordovaCalcResultElement>();
    private String mode = "normal";

    private Button calcButton;

    public void setResults(List<CordovaCalcResultElement> results) {

        setResults("normal", results);
    }

    /**
     * Rebuilds the element list and records the mode but does not touch the adapter; callers after
     * the view exists should use refreshResults so the list redraws. Null or empty results leave
     * the list empty.
     */
    public void setResults(String mode, List<CordovaCalcResultElement> results) {
        elements.clear();
        if (!CollectionUtils.isEmpty(results)) {

            populateElements(mode, results);
        }
        this.mode = mode;
    }

    public void refreshResults(List<CordovaCalcResultElement> results) {

        refreshResults("normal", results);
    }

    /**
     * Reuses the existing adapter when the mode is unchanged, otherwise binds a new adapter type
     * for the new mode. The old mode must be captured before setResults overwrites it.
     */
    public void refreshResults(String mode, List<CordovaCalcResultElement> results) {
        String originalMode = this.mode;
        setResults(mode, results);
        // A null previous mode is treated as empty, so any non-empty new mode forces a rebind.
        if(StringUtils.nullToEmpty(originalMode).equals(mode)) {
            notifyAdapterChanged();
        } else {
            bindAdapter(mode, results);
        }

    }

    // Groups are flattened into their sub-elements; every group but the last ends with a divider line.
    private void populateElements(String mode, List<CordovaCalcResultElement> results) {
        if("commongupiao".equals(mode)) {
            for(int i=0; i<results.size(); i++) {
                CordovaCalcResultElement result = results.get(i);
                // Called for its effect on the element before it is handed to the gupiao adapter,
                // which reads sub-elements by id.
                result.toMap();
                elements.add(result);
            }
        } else {
            for(int i=0; i<results.size(); i++) {
                CordovaCalcResultElement result = results.get(i);
                // A result without sub-elements is kept as a single row.
                if(CollectionUtils.isEmpty(result.getSubEles())) {
                    elements.add(result);
                } else {
                    elements.addAll(result.getSubEles());
                    // Example: three groups of two rows give six rows, with dividers on the second
                    // and fourth only.
                    if(i != results.size() - 1) {
                        elements.get(elements.size() - 1).setIsNeedDividerLine(true);
                    }
                }
            }
        }
    }

    /**
     * Both adapters receive the fragment's own element list, so later clears and refills show
     * through after a notify.
     */
    private void bindAdapter(String mode, List<CordovaCalcResultElement> results) {
        if ("commongupiao".equals(mode)) {
            adapter = new CommonGupiaoAdapter(getActivity(), elements);
            listView.setAdapter(adapter);
        } else {
            adapter = new ResultListAdapter(getActivity(), mode, elements);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cordova_calc_result_fragment,
                null);

        listView = (ListView) view.findViewById(R.id.cordova_calc_result_list_view);

        // Binds with the mode and elements set before the view existed, so results passed to
        // setResults earlier appear on first display.
        bindAdapter(mode, elements);

        calcButton = (Button) view.findViewById(R.id.cordova_calc_result_calc_button);
        calcButton.setOnClickListener(new CalcButtonClickListener(this));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void notifyAdapterChanged() {
        // Requires that onCreateView has already run; before that the adapter is null.
        adapter.notifyDataSetChanged();
    }

    /**
     * Assumes the hosting activity is a CordovaCalcActivity; any other host fails the cast.
     */
    final void requestCalc() {
        ((CordovaCalcActivity) getActivity()).calculate();
    }
}
