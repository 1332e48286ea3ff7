package com.galvitor.talent.application.equation.view.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galvitor.talent.calc.model.EquationVariable;
import com.puntek.calculator.R;

/**
 * A variable's name and the field for its value.
 */
public class EquationVariableInputView extends BaseItemView
{

	private final EquationVariable variable;
	private final TextView nameView;
	private final EditText valueEdit;

	public EquationVariableInputView (Context context, EquationVariable variable)
	{
		super(context);
		this.variable = variable;
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context)
		        .inflate(R.layout.equation_variable_input_item, this);
		nameView = (TextView) findViewById(R.id.equation_variable_input_name);
		valueEdit = (EditText) findViewById(R.id.equation_variable_input_value);
	}

	@Override
	public void bindData ()
	{
		nameView.setText(variable.getName());
		valueEdit.setText(variable.getValue() == null ? "" : variable.getValue()
		        .toPlainString());
		// The last row closes the keyboard, the others move on to the next row.
		valueEdit.setImeOptions(variable.getIndex() == variable.getTotalCount() - 1 ? EditorInfo.IME_ACTION_DONE
		        : EditorInfo.IME_ACTION_NEXT);
	}

	@Override
	public String getValue ()
	{
		return valueEdit.getText()
		        .toString()
		        .trim();
	}
}
