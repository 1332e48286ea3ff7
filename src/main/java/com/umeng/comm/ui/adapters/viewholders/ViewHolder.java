package com.umeng.comm.ui.adapters.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项的ViewHolder基类：inflates the row layout, keeps itself as the row's tag and finds the
 * row's widgets.
 */
public abstract class ViewHolder {

    /** The row view, set by inflate. */
    public View itemView;

    /** Inflates getItemLayout() for a row of parent, then initWidgets(); returns the row. */
    public View inflate(Context context, ViewGroup parent) {
        itemView = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
        itemView.setTag(this);
        initWidgets();
        return itemView;
    }

    protected View findViewById(int id) {
        return itemView.findViewById(id);
    }

    protected abstract int getItemLayout();

    protected abstract void initWidgets();
}
