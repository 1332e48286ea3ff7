package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.Equation;
import com.galvitor.talent.calc.model.EquationVariable;
import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new equation of the current group and inserts it at EQUATION_INDEX. The expression
 * names variables and equations as {name}; a tap on the operand list inserts one at the cursor.
 */
public class EquationAddEquationActivity extends BaseActionBarActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener
{

	public static final String EQUATION_INDEX = "com.galvitor.talent.application.equation.view.EquationAddEquationActivity.EQUATION_INDEX";

	private CalcEngine currentGroup;
	private int index;
	private EditText nameEdit;
	private EditText expressionEdit;
	private List<String> operands = new ArrayList<String>();

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equation_add_equation_activity);
		setTitle(R.string.equation_add_title);
		currentGroup = CalcManager.getInstance()
		        .getCurrentGroup();
		index = getIntent().getIntExtra(EQUATION_INDEX, currentGroup.getEquations()
		        .size());
		nameEdit = (EditText) findViewById(R.id.equation_add_name);
		expressionEdit = (EditText) findViewById(R.id.equation_add_expression);
		for (EquationVariable variable : currentGroup.getVariables())
		{
			operands.add(variable.getName());
		}
		for (Equation equation : currentGroup.getEquations())
		{
			operands.add(equation.getName());
		}
		ListView operandList = (ListView) findViewById(R.id.equation_add_operand_list);
		operandList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
		        operands));
		operandList.setOnItemClickListener(this);
		findViewById(R.id.equation_add_confirm_button).setOnClickListener(this);
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id)
	{
		int start = Math.max(expressionEdit.getSelectionStart(), 0);
		int end = Math.max(expressionEdit.getSelectionEnd(), 0);
		expressionEdit.getText()
		        .replace(Math.min(start, end), Math.max(start, end),
		                Equation.operand(operands.get(position)));
	}

	/**
	 * Confirm: a name and an expression are needed.
	 */
	@Override
	public void onClick (View v)
	{
		String name = nameEdit.getText()
		        .toString()
		        .trim();
		String expression = expressionEdit.getText()
		        .toString()
		        .trim();
		if (StringUtils.isEmpty(name) || StringUtils.isEmpty(expression))
		{
			showToast(getString(R.string.equation_add_empty));
			return;
		}
		Equation equation = new Equation();
		equation.setId(StringUtils.generateId());
		equation.setGroupKey(currentGroup.getKey());
		equation.setName(name);
		equation.setExpression(currentGroup.toStored(expression));
		CalcManager.getInstance()
		        .addEquation(index, equation);
		setResult(Activity.RESULT_OK);
		finish();
	}
}
