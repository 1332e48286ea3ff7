package com.galvitor.talent.application.equation.view;

import android.view.View;

import com.galvitor.talent.CalcTalentApp;

class InputCalcClickListener implements android.view.View.OnClickListener
{

	final EquationInputVariableFragment activity;

	InputCalcClickListener (EquationInputVariableFragment activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick (View v)
	{
		// Hides the keyboard before switching fragments.
		CalcTalentApp.hideSoftInput(activity.rootView);
		activity.openGroupFragment();
	}
}
