/*
 * Receives the callbacks for the Weixin post started by ShareDialogFragment.shareToWeixin. Neither
 * callback does anything, so the reported platform and status code have no effect here.
 */
package com.galvitor.talent.common.dialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class WeixinPostListener implements SocializeListeners.SnsPostListener {

    final ShareDialogFragment shareDialog;

    WeixinPostListener(ShareDialogFragment shareDialog) {
        this.shareDialog =shareDialog;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
    }
}
