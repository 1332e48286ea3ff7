/*
 * Filters the menu on every text change by passing the search field's full current text to
 * DashBoardMenuFragment.filterItems. The before and after hooks do nothing.
 */
package com.galvitor.talent.application.dashboard.view;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final DashBoardMenuFragment fragment;
	
	SearchTextWatcher(DashBoardMenuFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole field is read, so the query is the complete text after the edit, not just the
        // changed range.
        fragment.filterItems(fragment.searchEdit.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
	
}
