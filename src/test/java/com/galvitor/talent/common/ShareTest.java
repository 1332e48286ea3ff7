package com.galvitor.talent.common;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.galvitor.talent.common.activity.BaseActivity;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.dialog.ShareDialogFragment;
import com.puntek.calculator.R;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sharing through the picker reaches the share stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void pickerSharesToWeixinAndCloses() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DialogUtils.showPickerDialog(activity, "share", new ShareDialogFragment.ShareContent(
                "title", "sina text", "weixin text", "circle text", new String[] { "http://127.0.0.1/a.png" }));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share");
        dialog.getView().findViewById(R.id.common_share_dialog_wechat_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SocializeEntity post = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getLastPost();
        assertEquals(SHARE_MEDIA.WEIXIN, post.platform);
        WeiXinShareContent content = (WeiXinShareContent) post.media;
        assertEquals("weixin text", content.text);
        assertEquals(activity.getString(R.string.app_full_name), content.title);
        assertEquals("http://127.0.0.1/a.png", content.image.url);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("share"));
    }

    @Test
    public void pickerKeepsItsContentWhenRecreated() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        DialogUtils.showPickerDialog(controller.get(), "share", new ShareDialogFragment.ShareContent(
                "title", "sina text", "weixin text", "circle text", new String[] { "http://127.0.0.1/a.png" }));
        shadowOf(Looper.getMainLooper()).idle();
        BaseActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share");
        dialog.getView().findViewById(R.id.common_share_dialog_friend_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SocializeEntity post = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getLastPost();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, post.platform);
        assertEquals("circle text", ((BaseShareContent) post.media).text);
    }
}
