/*
 * Receives the start and completion callbacks for the Sina post begun in
 * ShareDialogFragment.shareToSina. Both bodies are empty, so the platform, status code and entity
 * are ignored.
 */
package com.galvitor.talent.common.dialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SinaPostListener implements SocializeListeners.SnsPostListener {

    final ShareDialogFragment shareDialog;

    SinaPostListener(ShareDialogFragment shareDialog) {
        this.shareDialog =shareDialog;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
    }
}
