/*
 * Share callback that does nothing on start or completion; ShareHelper's short shareToSina
 * overload uses it.
 */
package com.galvitor.talent.common.support;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SilentShareListener implements SocializeListeners.SnsPostListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity postData) {

    }

}
