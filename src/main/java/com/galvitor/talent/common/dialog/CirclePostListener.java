/*
 * Gets the start and completion callbacks of the circle post from
 * ShareDialogFragment.shareToCircle. Both methods are empty, so nothing reacts to the status code
 * or entity passed in.
 */
package com.galvitor.talent.common.dialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class CirclePostListener implements SocializeListeners.SnsPostListener {

    final ShareDialogFragment shareDialog;

    CirclePostListener(ShareDialogFragment shareDialog) {
        this.shareDialog =shareDialog;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
    }
}
