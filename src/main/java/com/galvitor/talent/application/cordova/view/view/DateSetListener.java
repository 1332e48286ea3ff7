package com.galvitor.talent.application.cordova.view.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.galvitor.talent.base.util.time.DateTime;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
   
    final DateClickListener owner;

    DateSetListener(DateClickListener dateClickListener) {
        owner = dateClickListener;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        DateTime dateValue = owner.owner.dateValue;
        // The picker's month is 0-based and the stored one 1-based. All three parts are compared
        // before any is set, so that no intermediate date (such as February 31) rolls over.
        boolean changed = year != dateValue.getYear() || month + 1 != dateValue.getMonth()
                || day != dateValue.getDay();

        // Only a real change updates the text and fires the event. Picking the same date is
        // silent.
        if (changed) {
            dateValue.setYear(year);
            dateValue.setMonth(month + 1);
            dateValue.setDay(day);
            owner.owner.valueView.setText(dateValue.format(CordovaCalcTimeView.DISPLAY_FORMAT));
            owner.owner.fireChangeEvent();
        }
    }

}
