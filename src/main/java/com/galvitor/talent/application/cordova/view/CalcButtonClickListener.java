package com.galvitor.talent.application.cordova.view;

import android.view.View;

/**
 * Forwards clicks on the calc button to the fragment's calculation request.
 */
class CalcButtonClickListener implements View.OnClickListener {
    final CordovaCalcResultFragment fragment;

    CalcButtonClickListener(CordovaCalcResultFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestCalc();
    }
}
