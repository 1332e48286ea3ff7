/*
 * On each edit made while the field has focus, copies the field's text into the owning text view
 * and fires its content-change event.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
    final CordovaCalcTextView owner;

    TextChangeWatcher(CordovaCalcTextView calcTextView) {
        owner = calcTextView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Unfocused setText calls, such as those in setValue and the focus listener, are not
        // recorded.
        if (owner.focused) {
            owner.value = owner.inputView.getText().toString();
            owner.changed = true;
            owner.fireContentChange();
        }

    }
}
