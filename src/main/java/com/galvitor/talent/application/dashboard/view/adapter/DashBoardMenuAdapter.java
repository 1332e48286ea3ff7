package com.galvitor.talent.application.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.galvitor.talent.common.view.adapter.ImageTextListAdapter;
import com.puntek.calculator.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 计算器菜单列表：条目按分类（排序键）分组，分类名作为悬停标题；点击条目交给监听器
 */
public class DashBoardMenuAdapter extends ImageTextListAdapter implements StickyListHeadersAdapter {

	private OnMenuItemClickListener listener;

	private final View.OnClickListener rowClickListener = new RowClickListener(this);

	public DashBoardMenuAdapter(Context context, List<ImageTextItem> items) {
		super(context, items);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setTag(getItem(position));
		view.setOnClickListener(this.rowClickListener);
		return view;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView header = (TextView) convertView;
		if (header == null) {
			header = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_menu_list_header, parent, false);
		}
		header.setText(((ImageTextItem) getItem(position)).getSubtitle());
		return header;
	}

	@Override
	public long getHeaderId(int position) {
		return ((ImageTextItem) getItem(position)).getSortKey();
	}

	void onRowClick(View row) {
		if (this.listener != null) {
			this.listener.onItemClick((ImageTextItem) row.getTag());
		}
	}

	public interface OnMenuItemClickListener {
		void onItemClick(ImageTextItem item);
	}
}
