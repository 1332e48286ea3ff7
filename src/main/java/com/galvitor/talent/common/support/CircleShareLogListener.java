/*
 * Share callback that writes a debug log line tagged "TEST" when posting starts and completes,
 * ignoring platform, status code and entity; ShareHelper's short shareToWeixinCircle uses it.
 */
package com.galvitor.talent.common.support;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class CircleShareLogListener implements SocializeListeners.SnsPostListener {

    @Override
    public void onStart() {
        Log.d("TEST", "onStart");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity postData) {
        Log.d("TEST", "onComplete");
    }

}
