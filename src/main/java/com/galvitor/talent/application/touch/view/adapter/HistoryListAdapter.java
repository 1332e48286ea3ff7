package com.galvitor.talent.application.touch.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.CalcConstants;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.puntek.calculator.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The full history list: one row per item (expression = result, description, delete button),
 * grouped under a sticky header per creation day. A null list shows no rows.
 */
public class HistoryListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	/**
	 * Receives the position, in the adapter's list, of the row whose delete button was tapped.
	 */
	public interface OnHistoryActionListener {
		void onHistoryItemAction(int position);
	}

	private final LayoutInflater inflater;
	private final OnHistoryActionListener listener;
	private List<HistoryItem> items;

	public HistoryListAdapter(Context context, List<HistoryItem> items, OnHistoryActionListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.listener = listener;
	}

	public void setItems(List<HistoryItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public HistoryItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.touch_calc_history_list_item, parent, false);
		HistoryItem item = items.get(position);
		((TextView) view.findViewById(R.id.touch_calc_history_item_text)).setText(item.getExpression() + "=" + item.getResult());
		TextView descView = (TextView) view.findViewById(R.id.touch_calc_history_item_desc);
		descView.setText(item.getDescription());
		descView.setVisibility(StringUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
		view.findViewById(R.id.touch_calc_history_item_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onHistoryItemAction(position);
			}
		});
		return view;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.touch_calc_history_list_header, parent, false));
		view.setText(items.get(position).getCreateTime().format(CalcConstants.DATE_PATTERN));
		return view;
	}

	/**
	 * Rows of the same creation day share a header.
	 */
	@Override
	public long getHeaderId(int position) {
		DateTime time = items.get(position).getCreateTime();
		return time.getYear() * 10000L + time.getMonth() * 100 + time.getDay();
	}
}
