/*
 * Stand-in for the Umeng social share SDK, which can't be had here: no post leaves the device. A post
 * goes to a platform whose handler the app registered and reports its outcome to the listener.
 */
package com.umeng.socialize.media;

/** Title, link and text with an optional image. */
public class BaseShareContent implements UMediaObject {

    public final UMImage image;
    public String title;
    public String targetUrl;
    public String text;

    public BaseShareContent(UMImage image) {
        this.image = image;
    }

    /** Sets the title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Sets the link. */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** Sets the text. */
    public void setShareContent(String text) {
        this.text = text;
    }
}
