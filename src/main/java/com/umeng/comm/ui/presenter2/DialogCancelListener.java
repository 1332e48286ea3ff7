/*
 * Dialog button callback that forwards any click, whatever the button index, to the owner's
 * cancelDelete.
 */
package com.umeng.comm.ui.presenter2;

import android.content.DialogInterface;

/**
 * 删除取消Listener
 * 
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

    final FeedOperationPresenter owner;

    DialogCancelListener(FeedOperationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancelDelete();
    }

}
