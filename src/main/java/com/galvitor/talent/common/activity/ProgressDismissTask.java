/*
 * Runnable that BaseCordovaActivity posts on its web view; when it runs on the UI thread, it
 * dismisses that activity's progress dialog.
 */
package com.galvitor.talent.common.activity;

class ProgressDismissTask implements Runnable {
    final BaseCordovaActivity cordovaActivity;

    ProgressDismissTask(BaseCordovaActivity cordovaActivity) {
        this.cordovaActivity = cordovaActivity;
    }

    @Override
    public void run() {
        cordovaActivity.dismissProgressDialog();
    }
}
