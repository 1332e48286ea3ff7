/*
 * Stand-in for the Umeng social share SDK, which can't be had here: no post leaves the device. A post
 * goes to a platform whose handler the app registered and reports its outcome to the listener.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    public static final int STATUS_SUCCESS = 200;
    /** The platform has no registered handler. */
    public static final int STATUS_PLATFORM_UNREGISTERED = 40000;
    /** Nothing to share: no text and no media. */
    public static final int STATUS_EMPTY_CONTENT = 40001;

    private final SocializeConfig config = new SocializeConfig();
    private String content;
    private UMediaObject media;
    private SocializeEntity lastPost;

    /** The configuration. */
    public SocializeConfig getConfig() {
        return config;
    }

    /** Sets the text to share. */
    public void setShareContent(String content) {
        this.content = content;
    }

    /** Sets the media to share. */
    public void setShareMedia(UMediaObject media) {
        this.media = media;
    }

    /** Posts the current text and media to the platform. */
    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        SocializeEntity entity = new SocializeEntity(platform, media);
        int status;
        if (!SocializeConfig.isRegistered(platform)) {
            status = STATUS_PLATFORM_UNREGISTERED;
        } else if ((content == null || content.length() == 0) && media == null) {
            status = STATUS_EMPTY_CONTENT;
        } else {
            status = STATUS_SUCCESS;
            lastPost = entity;
        }
        Log.d("UMSocialService", "share to " + platform + ": " + status);
        listener.onComplete(platform, status, entity);
    }

    /** The last successful post of this service, or null. */
    public SocializeEntity getLastPost() {
        return lastPost;
    }
}
