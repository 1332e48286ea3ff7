package com.galvitor.talent.application.touch.view;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.galvitor.talent.base.callback.HistoryCallback;
import com.galvitor.talent.base.util.time.DateTime;
import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.db.HistoryRepository;
import com.galvitor.talent.common.dialog.InputDialogFragment;
import com.galvitor.talent.common.support.Analytics;
import com.puntek.calculator.R;

/**
 * Asks for the history item's description, starting from the current one, and saves it on
 * confirm (the right button of {cancel, confirm}).
 */
class AddDescListener implements View.OnClickListener, InputDialogFragment.OnResultListener {

	final TouchCalcFragment fragment;
	final HistoryItem item;
	final HistoryCallback callback;

	AddDescListener(TouchCalcFragment fragment, HistoryItem item, HistoryCallback callback) {
		this.fragment = fragment;
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		fragment.floatView.dismiss();
		DialogUtils.showChoiceDialog(fragment.getActivity(), "edit_eval_description", R.string.touch_calc_desc_dialog_title,
				item.getDescription(), R.string.touch_calc_desc_dialog_hint,
				new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm }, this);
	}

	@Override
	public void onResult(DialogFragment dialog, String input, int result) {
		dialog.dismiss();
		if (result == InputDialogFragment.RESULT_RIGHT) {
			item.setDescription(input.trim());
			item.setUpdateTime(DateTime.now());
			HistoryRepository.getInstance().update(item);
			callback.onHistoryChanged(item);
			Analytics.getInstance().trackAddDesc();
		}
	}
}
