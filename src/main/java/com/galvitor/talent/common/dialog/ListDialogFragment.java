/*
 * Shows a titled list of strings and reports which row the user taps. setData stores the title,
 * items and listener before the fragment is shown. onCreateView inflates the layout, and initViews
 * binds the items to a StringListAdapter, whose row clicks go through ListItemClickListener to
 * notifyItemSelected. Selection does not dismiss the dialog, so the listener must do that.
 */
package com.galvitor.talent.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.common.dialog.adapter.StringListAdapter;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialogFragment extends DialogFragment {
    public interface OnItemSelectedListener {
        void onItemSelected(DialogFragment dialog, int index);
    }

    private OnItemSelectedListener listener;
    private TextView titleView;
    private ListView listView;
    private StringListAdapter adapter;

    private View rootView;
    private String title;
    private List<String> items;

    public void setData(String title, List<String> items, OnItemSelectedListener listener) {
        this.title = title;
        this.items = items;
        setListener(listener);
    }

    /**
     * Replaces only the listener, leaving the title and items set by setData untouched.
     */
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_dialog_style);
        // A fragment the system recreates gets no setData call; its title and items come back here.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            items = savedInstanceState.getStringArrayList("items");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putStringArrayList("items", items == null ? null : new ArrayList<String>(items));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_list_dialog_layout, container);
        initViews(inflater);
        return rootView;
     }
        
    /**
     * index is the position the ListView reports for the tapped row; with no listener the tap is
     * ignored.
     */
    void notifyItemSelected(int index) {
        if (listener != null) {
            listener.onItemSelected(this, index);
        }
    }

    private void initViews(LayoutInflater inflater) {
        titleView = (TextView) rootView.findViewById(R.id.common_list_dialog_title);
        titleView.setText(title);

        listView = (ListView) rootView.findViewById(R.id.common_list_dialog_list_view);
        // items must be set before this runs, since the adapter is built from whatever list
        // setData stored.
        adapter = new StringListAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }
}
