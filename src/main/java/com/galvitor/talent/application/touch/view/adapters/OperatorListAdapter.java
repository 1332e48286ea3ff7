package com.galvitor.talent.application.touch.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.calc.touch.op.IOperator;
import com.puntek.calculator.R;

import java.util.List;

/**
 * One row per operator of a picker category, showing the operator's name.
 */
public class OperatorListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<IOperator> operators;

	public OperatorListAdapter(Context context, List<IOperator> operators) {
		this.inflater = LayoutInflater.from(context);
		this.operators = operators;
	}

	@Override
	public int getCount() {
		return operators.size();
	}

	@Override
	public IOperator getItem(int position) {
		return operators.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.touch_operator_list_item, parent, false));
		view.setText(operators.get(position).getName());
		return view;
	}
}
