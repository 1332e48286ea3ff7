/*
 * Stand-in for the Umeng social share SDK, which can't be had here: no post leaves the device. A post
 * goes to a platform whose handler the app registered and reports its outcome to the listener.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE
}
