package com.galvitor.talent.common.support;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Listener used when the caller supplies none. It ignores both callbacks.
 */
class SilentShareListener implements SocializeListeners.SnsPostListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(h platform, int stCode, n postData) {

    }

}
