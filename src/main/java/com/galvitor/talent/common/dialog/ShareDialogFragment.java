/*
 * Offers three share buttons and hands the chosen content to the Umeng social service for a Sina,
 * Weixin or Weixin circle target. The caller sets a ShareContent through setShareContent before
 * showing. onCreateView stores the activity as context, and initViews gets the service before
 * wiring the buttons. Each click listener calls one share method and then dismisses the dialog,
 * with the outcome going to a post listener that takes no action.
 */
package com.galvitor.talent.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.puntek.calculator.R;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareDialogFragment extends DialogFragment {
	
    private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private static final String SHARE_TAG = "com.umeng.share";

    /**
     * Carries the text for each target. title and content are used only on the Sina path,
     * weixinContent only for Weixin and circleContent only for the circle. Every path uses only
     * imageUrls[0], so the array needs at least one entry.
     */
    public static class ShareContent {
        String[] imageUrls;
        String title;
        String content;
        String weixinContent;
        String circleContent;
        public ShareContent(String title, String content, String weixinContent, String circleContent, String[] imageUrls) {
            this.title = title;
            this.imageUrls = imageUrls;
            this.content = content;
            this.weixinContent = weixinContent;
            this.circleContent = circleContent;
        }
    }

    private View shareView;
	private Button sinaButton;
	private Button wechatButton;
	private Button friendButton;

	/**
	 * Set from getActivity in onCreateView and used for string lookups and two share calls, so the
	 * share methods need the view created first.
	 */
	private Context context = null;
	private UMSocialService shareService = null;
	private ShareContent shareContent;

	public void setShareContent(ShareContent shareContent) {
	    this.shareContent = shareContent;
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_dialog_style);
            // A fragment the system recreates gets no setShareContent call; the content comes back here.
            if (savedInstanceState != null && savedInstanceState.containsKey("imageUrls")) {
                shareContent = new ShareContent(savedInstanceState.getString("title"), savedInstanceState.getString("content"),
                        savedInstanceState.getString("weixinContent"), savedInstanceState.getString("circleContent"),
                        savedInstanceState.getStringArray("imageUrls"));
            }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shareContent != null) {
            outState.putString("title", shareContent.title);
            outState.putString("content", shareContent.content);
            outState.putString("weixinContent", shareContent.weixinContent);
            outState.putString("circleContent", shareContent.circleContent);
            outState.putStringArray("imageUrls", shareContent.imageUrls);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
    	context = getActivity();
    	shareView = inflater.inflate(R.layout.common_share_dialog_layout, container);
    	initViews(inflater);
        return shareView;
     }

	private void initViews(LayoutInflater inflater) {
		initShareService();
		sinaButton = (Button)shareView.findViewById(R.id.common_share_dialog_sina_button);
		friendButton = (Button)shareView.findViewById(R.id.common_share_dialog_friend_button);
		wechatButton = (Button)shareView.findViewById(R.id.common_share_dialog_wechat_button);

		sinaButton.setOnClickListener(new SinaShareClickListener(this));
		friendButton.setOnClickListener(new CircleShareClickListener(this));
		wechatButton.setOnClickListener(new WechatShareClickListener(this));
	}

	private void initShareService() {
		// The service comes from a factory keyed by SHARE_TAG, and every share method uses it, so
		// none may run before onCreateView.
		shareService = UMServiceFactory.getUMSocialService(SHARE_TAG, RequestType.SOCIAL);
	 }

    /**
     * Reads shareContent without a null check, so setShareContent must come first. The handler,
     * text and image are handed to the service before the final call that names SHARE_MEDIA.SINA
     * and the post listener.
     */
    public void shareToSina() {
        SinaSsoHandler sinaHandler = new SinaSsoHandler();
        shareService.getConfig().setSsoHandler(sinaHandler);
        shareService.setShareContent(shareContent.content);
        
        UMImage image = new UMImage(getActivity(), shareContent.imageUrls[0]);
        image.setTargetUrl(shareContent.title);
        shareService.setShareMedia(image);
        
        shareService.postShare(getActivity(), SHARE_MEDIA.SINA, new SinaPostListener(this));
    }

    public void shareToWeixin() {
        // 添加微信平台  
        UMWXHandler wxHandler = new UMWXHandler(getActivity(), WEIXIN_APP_ID);  
        wxHandler.addToSocialSDK();  

        // Unlike the Sina path, this wraps the image in a separate WeiXinShareContent and passes
        // it the app_main_url and app_full_name strings plus weixinContent before posting with
        // SHARE_MEDIA.WEIXIN.
        UMImage image = new UMImage(getActivity(), shareContent.imageUrls[0]);
        WeiXinShareContent weixinContent = new WeiXinShareContent(image);
        weixinContent.setTargetUrl(context.getString(R.string.app_main_url));
        weixinContent.setShareContent(shareContent.weixinContent);
        weixinContent.setTitle(context.getString(R.string.app_full_name));
        shareService.setShareMedia(weixinContent);

        shareService.postShare(context, SHARE_MEDIA.WEIXIN, new WeixinPostListener(this));  
    }

    public void shareToCircle() {
     // 支持微信朋友圈  
         UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(), WEIXIN_APP_ID);  
         // The circle path differs from the Weixin one in three ways: this extra setToCircle(true)
         // call on its handler, the use of CircleShareContent with circleContent, and posting to
         // SHARE_MEDIA.WEIXIN_CIRCLE.
         wxCircleHandler.setToCircle(true);  
         wxCircleHandler.addToSocialSDK();
         
         UMImage image = new UMImage(getActivity(), shareContent.imageUrls[0]);
         CircleShareContent circleMedia = new CircleShareContent(image);  
         circleMedia.setShareContent(shareContent.circleContent);
         circleMedia.setTitle(context.getString(R.string.app_full_name)); 
         circleMedia.setTargetUrl(context.getString(R.string.app_main_url));
         shareService.setShareMedia(circleMedia);
         
         shareService.postShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, new CirclePostListener(this));
    }
}
