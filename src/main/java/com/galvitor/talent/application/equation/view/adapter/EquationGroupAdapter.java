package com.galvitor.talent.application.equation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.calc.CalcUtils;
import com.galvitor.talent.calc.model.CalcManager;
import com.galvitor.talent.calc.model.Equation;
import com.puntek.calculator.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * The equations of the current group with their results. Each row starts with an add control
 * that inserts a new equation at the row's position; a last row holds only that control, for
 * adding at the end.
 */
public class EquationGroupAdapter extends BaseAdapter implements View.OnClickListener
{

	public interface ItemAddListener
	{
		void onAddClick (int index);
	}

	private final Context context;
	private final List<Equation> equations;
	private ItemAddListener itemAddListener;

	public EquationGroupAdapter (Context context, List<Equation> equations)
	{
		this.context = context;
		this.equations = equations;
	}

	public void setItemAddListener (ItemAddListener itemAddListener)
	{
		this.itemAddListener = itemAddListener;
	}

	@Override
	public int getCount ()
	{
		return equations.size() + 1;
	}

	@Override
	public Object getItem (int position)
	{
		return position < equations.size() ? equations.get(position) : null;
	}

	@Override
	public long getItemId (int position)
	{
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
		{
			view = LayoutInflater.from(context)
			        .inflate(R.layout.equation_group_list_item, parent, false);
		}
		View addButton = view.findViewById(R.id.equation_group_item_add_button);
		addButton.setTag(position);
		addButton.setOnClickListener(this);
		TextView nameView = (TextView) view.findViewById(R.id.equation_group_item_name);
		TextView expressionView = (TextView) view.findViewById(R.id.equation_group_item_expression);
		TextView resultView = (TextView) view.findViewById(R.id.equation_group_item_result);
		Equation equation = (Equation) getItem(position);
		int visibility = equation == null ? View.GONE : View.VISIBLE;
		nameView.setVisibility(visibility);
		expressionView.setVisibility(visibility);
		resultView.setVisibility(visibility);
		if (equation != null)
		{
			nameView.setText(equation.getName());
			expressionView.setText(CalcManager.getInstance()
			        .getCurrentGroup()
			        .toDisplay(equation.getExpression()));
			resultView.setText(resultText(equation));
		}
		return view;
	}

	private String resultText (Equation equation)
	{
		BigDecimal result = equation.getResult();
		if (result != null)
		{
			return "= " + CalcUtils.formatNumber(result);
		}
		return equation.isCalculated() ? context.getString(R.string.equation_result_error) : "";
	}

	@Override
	public void onClick (View v)
	{
		if (itemAddListener != null)
		{
			itemAddListener.onAddClick((Integer) v.getTag());
		}
	}
}
