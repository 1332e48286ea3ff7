package com.galvitor.talent.base.callback;

import com.galvitor.talent.calc.touch.model.HistoryItem;

/**
 * Tells the view that shows a history item that the item was changed or deleted.
 */
public interface HistoryCallback {

	/** The item's description changed; it is already saved. */
	void onHistoryChanged(HistoryItem item);

	/** The item was deleted from the history. */
	void onHistoryDeleted(HistoryItem item);
}
