/*
 * Starts the Weixin share and dismisses the dialog once shareToWeixin returns, with no check of
 * its result.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class WechatShareClickListener implements View.OnClickListener {
	
	final ShareDialogFragment shareDialog;

	WechatShareClickListener(ShareDialogFragment shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onClick(View v) {
		shareDialog.shareToWeixin();
		shareDialog.dismiss();
	}
}
