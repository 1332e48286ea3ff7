package com.galvitor.talent.application.equation.view;

import android.view.View;

import com.galvitor.talent.CalcTalentApp;

/**
 * The results screen's button: back to the variable input screen.
 */
class GroupCalcClickListener implements View.OnClickListener
{

	final EquationGroupCalcFragment fragment;

	GroupCalcClickListener (EquationGroupCalcFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick (View v)
	{
		CalcTalentApp.hideSoftInput(v);
		fragment.openInputFragment();
	}
}
