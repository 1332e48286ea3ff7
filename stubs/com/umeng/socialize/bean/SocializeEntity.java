/*
 * Stand-in for the Umeng social share SDK, which can't be had here: no post leaves the device. A post
 * goes to a platform whose handler the app registered and reports its outcome to the listener.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

/** What one post carried. */
public class SocializeEntity {

    public final SHARE_MEDIA platform;
    public final UMediaObject media;

    public SocializeEntity(SHARE_MEDIA platform, UMediaObject media) {
        this.platform = platform;
        this.media = media;
    }
}
