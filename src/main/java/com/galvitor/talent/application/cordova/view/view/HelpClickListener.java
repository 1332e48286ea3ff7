/*
 * When the help button is clicked, shows the element's help text in a dialog with a single confirm
 * button, titled with the element's name; HelpDialogListener closes it.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvitor.talent.common.activity.DialogUtils;
import com.puntek.calculator.R;

class HelpClickListener implements View.OnClickListener {

    final CordovaCalcBaseItemView view;

    HelpClickListener(CordovaCalcBaseItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the view to live in a FragmentActivity.
        final FragmentActivity activity = (FragmentActivity) view.getContext();

        DialogUtils.showChoiceDialogByText(activity, "BaseItemView.ele_help", view.calcElement.getEleName(),
                view.calcElement.getEleHelp(), new int[]{R.string.common_btn_confirm},
                new HelpDialogListener(this));
    }
}
