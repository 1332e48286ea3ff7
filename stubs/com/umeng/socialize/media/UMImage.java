/*
 * Stand-in for the Umeng social share SDK, which can't be had here: no post leaves the device. A post
 * goes to a platform whose handler the app registered and reports its outcome to the listener.
 */
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL or by drawable resource. */
public class UMImage implements UMediaObject {

    public final String url;
    public final int resId;
    public String targetUrl;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** Sets the link the image leads to. */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
