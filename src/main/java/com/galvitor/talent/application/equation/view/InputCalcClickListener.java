/*
 * Hides the soft keyboard for the input view, then saves the values, calculates and switches to
 * the group result fragment.
 */
package com.galvitor.talent.application.equation.view;

import android.view.View;

import com.galvitor.talent.CalcTalentApp;

class InputCalcClickListener implements android.view.View.OnClickListener
{

	final EquationInputVariableFragment fragment;

	InputCalcClickListener (EquationInputVariableFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick (View v)
	{
		CalcTalentApp.hideSoftInput(fragment.rootView);
		fragment.openGroupFragment();
	}
}
