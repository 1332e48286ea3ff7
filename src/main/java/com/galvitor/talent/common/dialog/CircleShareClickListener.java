/*
 * Starts the Weixin circle share, then dismisses the dialog right after the share call returns.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class CircleShareClickListener implements View.OnClickListener {
	
	
	final ShareDialogFragment shareDialog;

	CircleShareClickListener(ShareDialogFragment shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onClick(View v) {
		shareDialog.shareToCircle();
		shareDialog.dismiss();
	}
}
