/*
 * Dialog button callback that forwards any click, whatever the button index, to the owner's
 * confirmDelete.
 */
package com.umeng.comm.ui.presenter2;

import android.content.DialogInterface;

/**
 * 删除Listener
 * 
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {

    final FeedOperationPresenter owner;

    DialogConfirmListener(FeedOperationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirmDelete();
    }

}
