package com.galvitor.talent.application.touch.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;

import com.galvitor.talent.application.touch.view.adapter.HistoryListAdapter;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.activity.BaseActionBarActivity;
import com.galvitor.talent.common.db.HistoryRepository;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.puntek.calculator.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The whole history by day. A tap on a row edits its description, the row's button deletes it
 * after a confirmation; either change makes the result RESULT_OK so the calculator rebuilds its
 * rows.
 */
public class TouchCalcHistoryListActivity extends BaseActionBarActivity implements
		HistoryListAdapter.OnHistoryActionListener, AdapterView.OnItemClickListener,
		InputDialogFragment.OnResultListener {

	private static final String TAG_DELETE = "delete_history_item";
	private static final String TAG_DESCRIPTION = "edit_history_description";

	private List<HistoryItem> items;
	private HistoryListAdapter adapter;
	private HistoryItem pendingItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touch_calc_history_list_activity);
		setTitle(R.string.touch_calc_history_title);
		StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(R.id.touch_calc_history_activity_list);
		items = HistoryRepository.getInstance().loadAll();
		adapter = new HistoryListAdapter(this, items, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		pendingItem = items.get(position);
		showChoiceDialog(TAG_DESCRIPTION, R.string.touch_calc_desc_dialog_title, pendingItem.getDescription(),
				R.string.touch_calc_desc_dialog_hint, new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm }, this);
	}

	@Override
	public void onHistoryItemAction(int position) {
		pendingItem = items.get(position);
		showChoiceDialogSimple(TAG_DELETE, R.string.touch_calc_delete_desc_dialog_title,
				getString(R.string.touch_calc_delete_desc_dialog_content),
				new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm }, this);
	}

	@Override
	public void onResult(DialogFragment dialog, String input, int result) {
		dialog.dismiss();
		if (result != InputDialogFragment.RESULT_RIGHT || pendingItem == null) {
			return;
		}
		if (TAG_DELETE.equals(dialog.getTag())) {
			HistoryRepository.getInstance().delete(pendingItem);
			items.remove(pendingItem);
		} else {
			pendingItem.setDescription(input.trim());
			pendingItem.setUpdateTime(DateTime.now());
			HistoryRepository.getInstance().update(pendingItem);
		}
		pendingItem = null;
		adapter.notifyDataSetChanged();
		setResult(RESULT_OK);
	}
}
