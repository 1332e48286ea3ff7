package com.galvitor.talent.application.touch.view;

import android.view.View;

import com.galvitor.talent.calc.touch.model.HistoryItem;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.support.Analytics;
import com.puntek.calculator.R;

/**
 * Puts the history item's expression on the system clipboard.
 */
class CopyEvalListener implements View.OnClickListener {

	final TouchCalcFragment fragment;
	final HistoryItem item;

	CopyEvalListener(TouchCalcFragment fragment, HistoryItem item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		fragment.floatView.dismiss();
		fragment.copyToClipboard(item.getExpression());
		DialogUtils.showToast(fragment.getActivity(), fragment.getString(R.string.touch_calc_copied, item.getExpression()));
		Analytics.getInstance().trackCopyEval();
	}
}
