package com.galvitor.talent.application.cordova;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.galvitor.talent.application.cordova.view.CordovaActivity;
import com.puntek.calculator.R;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The BMI web page in CordovaActivity, its script on Rhino and the plugins it calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScripts.ScriptWebView.class)
public class CordovaActivityTest {
    private CordovaActivity activity;
    private PageScripts page;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CordovaActivity.class)
                .putExtra(CordovaActivity.EXTRA_KEY_TITLE, "BMI指数")
                .putExtra(CordovaActivity.EXTRA_KEY_URL, "file:///android_asset/www/bmiindex.html");
        activity = Robolectric.buildActivity(CordovaActivity.class, intent).setup().get();
        page = PageScripts.open(activity);
        page.eval("var fields = {height: {value: '175'}, weight: {value: '70'}, result: {}};"
                + "var document = {getElementById: function (id) { return fields[id]; }};");
    }

    @After
    public void close() {
        page.close();
    }

    @Test
    public void bmiIsComputedAndShared() {
        assertEquals("BMI指数", activity.getTitle().toString());
        page.eval("showBmi()");
        assertEquals("我的BMI指数是22.9，体型正常", page.string("fields.result.innerHTML"));

        page.eval("share('shareWeiXinFriend')");
        SocializeEntity post = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getLastPost();
        BaseShareContent content = (BaseShareContent) post.media;
        assertEquals(SHARE_MEDIA.WEIXIN, post.platform);
        assertEquals("BMI指数", content.title);
        assertEquals("我的BMI指数是22.9，体型正常", content.text);
        assertEquals("", content.targetUrl);
        assertEquals(R.drawable.img_category_bmi, content.image.resId);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        page.eval("fields.weight.value = ''; showBmi()");
        assertEquals("请输入身高和体重", page.string("fields.result.innerHTML"));
    }

    @Test
    public void onLoadShowsItsTextAndAnswers() {
        page.eval("var answer; cordova.exec(function (reply) { answer = JSON.parse(reply); }, null, 'EchoPlugin', 'onLoad', [{content: '页面已加载'}]);");
        assertEquals("页面已加载", ShadowToast.getTextOfLatestToast());
        assertEquals("Success", page.string("answer.msg"));
    }

    @Test
    public void toastAndProgressFromTheBridgeThreadShowOnTheUiThread() throws Exception {
        // A page's exec reaches the plugin on the web view's bridge thread, not the UI thread.
        Field appView = org.apache.cordova.CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        PluginManager plugins = ((CordovaWebView) appView.get(activity)).getPluginManager();
        Thread bridge = new Thread(() -> {
            plugins.exec("EchoPlugin", "showToast", "1", "[{\"content\":\"已复制\"}]");
            plugins.exec("EchoPlugin", "showProgress", "2", "[{\"content\":\"计算中\"}]");
        });
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
