/*
 * Forwards a tap on a list row to its ListDialogFragment as the row position; the row view and id
 * are not used.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListDialogFragment fragment;

    ListItemClickListener(final ListDialogFragment dialog) {
        this.fragment = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        fragment.notifyItemSelected(position);
    }

}
