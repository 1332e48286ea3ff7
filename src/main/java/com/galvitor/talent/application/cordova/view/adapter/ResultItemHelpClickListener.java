package com.galvitor.talent.application.cordova.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.galvitor.talent.common.activity.DialogUtils;
import com.puntek.calculator.R;

/**
 * Opens a dialog with the element's name and help text when its help button is tapped.
 */
class ResultItemHelpClickListener implements View.OnClickListener {
    final ResultListAdapter adapter;
    final CordovaCalcResultElement element;

    ResultItemHelpClickListener(ResultListAdapter adapter, CordovaCalcResultElement element) {
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a FragmentActivity, or this cast fails. The name is passed
        // twice, once as the dialog's tag and once as its title.
        DialogUtils.showChoiceDialogByText((FragmentActivity) adapter.context, element.getEleName(), element.getEleName(),
                element.getEleHelp(), new int[] {R.string.common_btn_confirm},
                new HelpDialogCallback(this));
    }
}
