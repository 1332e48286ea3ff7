/*
 * Opens the add-equation activity for the list slot that the adapter reports, passing that index
 * as an extra.
 */
package com.galvitor.talent.application.equation.view;

import android.content.Intent;

import com.galvitor.talent.application.equation.view.adapter.EquationGroupAdapter;

/**
 * listener class of add button
 * 
 */
class GroupAddEquationListener implements EquationGroupAdapter.ItemAddListener
{
	final EquationGroupCalcFragment fragment;

	GroupAddEquationListener (EquationGroupCalcFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onAddClick (int index)
	{
		Intent intent = new Intent(fragment.getActivity(),
		        EquationAddEquationActivity.class);
		intent.putExtra(EquationAddEquationActivity.EQUATION_INDEX, index);
		// Started from the fragment, so the result comes back to its onActivityResult, which
		// reloads the list on RESULT_OK.
		fragment.startActivityForResult(intent, EquationGroupCalcFragment.REQUEST_ADD_EQUATION);
	}
}
