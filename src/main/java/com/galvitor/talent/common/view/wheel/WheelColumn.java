package com.galvitor.talent.common.view.wheel;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * One column of a convert wheel: a list of names with one checked; a tap checks the name and
 * tells the owning view.
 */
class WheelColumn extends ListView implements AdapterView.OnItemClickListener {

	interface OnPickListener {
		void onPick(WheelColumn column, int position);
	}

	private final OnPickListener listener;

	WheelColumn(Context context, OnPickListener listener) {
		super(context);
		this.listener = listener;
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	void setNames(List<String> names, int checked) {
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, names));
		check(checked);
	}

	void check(int position) {
		setItemChecked(position, true);
		setSelection(position);
	}

	/**
	 * Swaps the checked names of this column and another.
	 */
	void swapWith(WheelColumn other) {
		int checked = getChecked();
		check(other.getChecked());
		other.check(checked);
	}

	int getChecked() {
		return getCheckedItemPosition();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listener.onPick(this, position);
	}
}
