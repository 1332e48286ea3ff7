/*
 * Switches a text view between editing and display as focus changes. On gain it saves the value
 * and shows it for editing. On loss it shows the value again and fires the change event only if
 * the text changed.
 */
package com.galvitor.talent.application.cordova.view.view;

import android.view.View;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElement;

class TextFocusListener implements View.OnFocusChangeListener {
    final CordovaCalcTextView textView;
    final CordovaCalcElement element;

    TextFocusListener(CordovaCalcTextView calcTextView, CordovaCalcElement calcEle) {
        this.textView = calcTextView;
        this.element = calcEle;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (element.isDisable()) {
                CalcTalentApp.hideSoftInput(textView.inputView);
            }
            
            textView.originalValue = textView.value;
            // A value of exactly "0" is shown as an empty field, so typing replaces it.
            if ("0".equals(textView.value)) {
                textView.inputView.setText("");
            }else {
                textView.inputView.setText(textView.value);
            }
            // focused is set after setText on gain and cleared before it on loss, so neither call
            // counts as an edit.
            textView.focused = hasFocus;
            
        } else {
            textView.focused = hasFocus;
            textView.inputView.setText(textView.getUnitText());
            // An edit that returns to the original text, such as 5 to 55 and back to 5, fires
            // nothing.
            if (textView.changed && !StringUtils.nullToEmpty(textView.originalValue).equals(textView.value)) {
                textView.fireChangeEvent();
            }
        }
    }
}
