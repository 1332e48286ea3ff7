package com.galvitor.talent.application.cordova.view.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
   
    final DateClickListener owner;

    DateSetListener(DateClickListener dateClickListener) {
        owner = dateClickListener;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        boolean changed = false;
        if (year != owner.owner.dateValue.getYear()) {
            owner.owner.dateValue.setYear(year);
            changed = true;
        }

        // The picker's month is 0-based, so it is compared against the stored month minus one.
        if (month != owner.owner.dateValue.getMonth() - 1) {
            owner.owner.dateValue.setMonth(month);
            changed = true;
        }

        if (day != owner.owner.dateValue.getDay()) {
            owner.owner.dateValue.setDay(day);
            changed = true;
        }

        // Only a real change updates the text and fires the event. Picking the same date is
        // silent.
        if (changed) {
            owner.owner.valueView.setText(owner.owner.dateValue.format("yyyy-MM-dd"));
            owner.owner.fireChangeEvent();
        }
    }

}
