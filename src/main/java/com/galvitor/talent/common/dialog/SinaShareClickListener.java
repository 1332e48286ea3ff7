/*
 * Starts a Sina share through the fragment, then dismisses the dialog as soon as shareToSina
 * returns, whatever its outcome.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class SinaShareClickListener implements View.OnClickListener {
	
	final ShareDialogFragment shareDialog;

	SinaShareClickListener(ShareDialogFragment shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onClick(View v) {
		shareDialog.shareToSina();
		shareDialog.dismiss();
	}

}
