package com.galvitor.talent.application.equation.view.item;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One input row of the variable input screen.
 */
public abstract class BaseItemView extends LinearLayout
{

	public BaseItemView (Context context)
	{
		super(context);
	}

	/**
	 * Shows the row's data; called after the row is added to its container.
	 */
	public abstract void bindData ();

	/**
	 * @return the typed text, never null; empty when nothing is typed
	 */
	public abstract String getValue ();
}
