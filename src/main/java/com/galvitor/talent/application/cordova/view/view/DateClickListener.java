/*
 * Opens a date picker preset to the owning view's current date when its text is clicked;
 * DateSetListener receives the result.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.app.DatePickerDialog;
import android.view.View;

class DateClickListener implements View.OnClickListener {

    final CordovaCalcTimeView owner;

    DateClickListener(CordovaCalcTimeView calcTimeView) {
        owner = calcTimeView;
    }

    @Override
    public void onClick(View v) {
        // The month is lowered by one because the picker counts months from zero.
        DatePickerDialog dialog = new DatePickerDialog(owner.getContext(), new DateSetListener(this),
                owner.dateValue.getYear(), owner.dateValue.getMonth() - 1,
                owner.dateValue.getDay());
        dialog.show();
    }
}
