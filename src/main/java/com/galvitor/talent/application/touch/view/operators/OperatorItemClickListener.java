/*
 * Turns a tap on a row of one category's operator list into a selection on the owning fragment,
 * looking the operator up by the tapped row's position.
 */
package com.galvitor.talent.application.touch.view.operators;

import android.view.View;
import android.widget.AdapterView;

import com.galvitor.talent.calc.touch.op.OperatorCat;

 class OperatorItemClickListener implements
		AdapterView.OnItemClickListener {
	final OperatorPageFragment fragment;
	final OperatorCat category;
	OperatorItemClickListener(OperatorPageFragment fragment, OperatorCat category) {
		this.fragment = fragment;
		this.category = category;
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Row positions match the operator list only because the page's adapter is built from this
		// same category's getOperators().
		fragment.notifyOperatorSelected(category.getOperators().get(position));
	}
}
