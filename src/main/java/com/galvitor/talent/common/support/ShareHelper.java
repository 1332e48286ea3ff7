/*
 * Posts shares to Sina and to WeChat friends and circle (SHARE_MEDIA.WEIXIN and WEIXIN_CIRCLE)
 * through the Umeng social SDK, using one UMSocialService held by a lazily created singleton. Each
 * share method first prepares the platform handler: for Sina, an SSO handler on the controller's
 * config; for WeChat, a fresh UMWXHandler registered with addToSocialSDK. It then sets the share
 * media on the shared controller and calls postShare with a listener. Shorter overloads supply a
 * default listener, and the image variants take a drawable resource id instead of an image URL.
 * createShareItem instead builds a click listener that opens the app's own share picker dialog.
 */
package com.galvitor.talent.common.support;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.dialog.ShareDialogFragment;
import com.puntek.calculator.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

    private static ShareHelper instance;

    /**
     * Built once in the constructor and reused by every call, so each setShareMedia replaces the
     * media set by the previous call.
     */
    private UMSocialService controller = null;

    /**
     * Key passed to UMServiceFactory.getUMSocialService to obtain the controller.
     */
    private static final String UMENG_SHARE_KEY = "com.umeng.share";

    // 微信应用ID
    private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    private ShareHelper() {
        initController();
    }

    /**
     * Lazy, unlocked singleton; the first call builds the controller.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    private void initController() {
        controller = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService(UMENG_SHARE_KEY, com.umeng.socialize.bean.RequestType.SOCIAL);
    }

    /**
     * Uses SilentShareListener, which ignores both callbacks.
     */
    public void shareToSina(Context context, String targetUrl, String content, String imageUrl) {
        shareToSina(context, targetUrl, content, imageUrl, new SilentShareListener());
    }

    /**
     * The text goes on the controller via setShareContent and the link on the image; unlike the
     * WeChat methods, imageUrl is used without an emptiness check.
     */
    public void shareToSina(Context context, String targetUrl, String content, String imageUrl, SocializeListeners.SnsPostListener listener) {
        SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
        controller.getConfig().setSsoHandler(sinaSsoHandler);
        controller.setShareContent(content);
        UMImage image = new UMImage(context, imageUrl);
        image.setTargetUrl(targetUrl);
        controller.setShareMedia(image);
        controller.postShare(context, SHARE_MEDIA.SINA, listener);
    }

    /**
     * Uses WeixinShareLogListener, which only writes debug log lines.
     */
    public void shareToWeixin(Context context, String content, String targetUrl, String imageUrl, String title) {
        shareToWeixin(context, content, targetUrl, imageUrl, title, new WeixinShareLogListener());
    }

    /**
     * A new UMWXHandler is created and registered on every call; an empty imageUrl builds content
     * without an image.
     */
    public void shareToWeixin(Context context, String content, String targetUrl, String imageUrl, String title, SocializeListeners.SnsPostListener listener) {
        com.umeng.socialize.weixin.controller.UMWXHandler weixinSsoHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(context, WEIXIN_APP_ID);
        weixinSsoHandler.addToSocialSDK();
        WeiXinShareContent shareContent;
        if (!StringUtils.isEmpty(imageUrl)) {
            shareContent = new WeiXinShareContent(new UMImage(context, imageUrl));
        } else {
            shareContent = new WeiXinShareContent();
        }
        shareContent.setTargetUrl(targetUrl);
        shareContent.setShareContent(content);
        shareContent.setTitle(title);
        controller.setShareMedia(shareContent);
        controller.postShare(context, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * Same as shareToWeixin, but the image comes from a drawable resource id, so the content
     * always carries an image.
     */
    public void shareImageToWeixin(Context context, String content, String targetUrl, int imageResource, String title, SocializeListeners.SnsPostListener listener) {
        com.umeng.socialize.weixin.controller.UMWXHandler weixinSsoHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(context, WEIXIN_APP_ID);
        weixinSsoHandler.addToSocialSDK();
        WeiXinShareContent shareContent = new WeiXinShareContent(new UMImage(context, imageResource));
        shareContent.setTargetUrl(targetUrl);
        shareContent.setShareContent(content);
        shareContent.setTitle(title);
        controller.setShareMedia(shareContent);
        controller.postShare(context, SHARE_MEDIA.WEIXIN, listener);
    }

    // 分享图片和链接时采用的朋友圈
    public void shareToWeixinCircle(Context context, String content, String targetUrl, String imageUrl, String title) {
        // Uses CircleShareLogListener, which only writes debug log lines.
        shareToWeixinCircle(context, content, targetUrl, imageUrl, title, new CircleShareLogListener());
    }

    /**
     * Same flow as shareToWeixin, with setToCircle(true) also called on the handler before
     * addToSocialSDK().
     */
    public void shareToWeixinCircle(Context context, String content, String targetUrl, String imageUrl, String title, SocializeListeners.SnsPostListener listener) {
        com.umeng.socialize.weixin.controller.UMWXHandler weixinCircleSsoHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(context, WEIXIN_APP_ID);
        weixinCircleSsoHandler.setToCircle(true);
        weixinCircleSsoHandler.addToSocialSDK();
        CircleShareContent circleContent;
        if (!StringUtils.isEmpty(imageUrl)) {
            circleContent = new CircleShareContent(new UMImage(context, imageUrl));
        } else {
            circleContent = new CircleShareContent();
        }
        circleContent.setShareContent(content);
        circleContent.setTitle(title);
        circleContent.setTargetUrl(targetUrl);

        controller.setShareMedia(circleContent);
        // Posts to WEIXIN_CIRCLE, where the friend-share methods post to WEIXIN.
        controller.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * Resource-image counterpart of shareToWeixinCircle; the image is always present.
     */
    public void shareImageToWeixinCircle(Context context, String content, String targetUrl, int imageResource, String title, SocializeListeners.SnsPostListener listener) {
        com.umeng.socialize.weixin.controller.UMWXHandler weixinCircleSsoHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(context, WEIXIN_APP_ID);
        weixinCircleSsoHandler.setToCircle(true);
        weixinCircleSsoHandler.addToSocialSDK();
        CircleShareContent circleContent = new CircleShareContent(new UMImage(context, imageResource));
        circleContent.setShareContent(content);
        circleContent.setTitle(title);
        circleContent.setTargetUrl(targetUrl);

        controller.setShareMedia(circleContent);
        controller.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }


    /**
     * The "share" action: opens the share picker with the app's name and link.
     */
    public static View.OnClickListener createShareItem() {
        // The view's context is cast to FragmentActivity, so the listener must sit on a view whose
        // context is one, or the cast throws ClassCastException. The text is the app name, a space
        // and the URL, and the URL is also passed alone in a one-element array.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = (FragmentActivity) v.getContext();
                String name = activity.getString(R.string.app_full_name);
                String url = activity.getString(R.string.app_main_url);
                DialogUtils.showPickerDialog(activity, "share", new ShareDialogFragment.ShareContent(
                        name, name + " " + url, name, name, new String[] { url }));
            }
        };
    }
}
