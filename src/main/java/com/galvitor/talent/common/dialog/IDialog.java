package com.galvitor.talent.common.dialog;

/**
 * The app's dialogs; their result callback is the one of {@link InputDialogFragment}.
 */
public interface IDialog {

    interface OnResultListener extends InputDialogFragment.OnResultListener {
    }
}
