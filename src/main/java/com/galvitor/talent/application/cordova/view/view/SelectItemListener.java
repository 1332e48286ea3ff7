/*
 * Passes user picks in the spinner to the select view, updating selectedIndex and firing its
 * change event.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.view.View;
import android.widget.AdapterView;

class SelectItemListener implements AdapterView.OnItemSelectedListener {

    final CordovaCalcSelectView owner;

    SelectItemListener(CordovaCalcSelectView calcSelectView) {
        owner = calcSelectView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the stored index, as after setSelection, fires nothing.
        if (position != owner.selectedIndex) {
            owner.selectedIndex = position;
            owner.fireChangeEvent();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
