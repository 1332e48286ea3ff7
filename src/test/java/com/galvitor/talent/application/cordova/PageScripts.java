package com.galvitor.talent.application.cordova;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the scripts of the page an activity loaded on Rhino (Robolectric's web view runs none).
 * cordova-exec.js stands in for cordova.js and sends exec through the activity's real Cordova
 * bridge; every javascript: URL the app loads into the web view is run here too (see
 * {@link ScriptWebView}).
 */
public final class PageScripts {
    private static final Pattern SCRIPT = Pattern.compile("<script([^>]*)>(.*?)</script>", Pattern.DOTALL);
    private static final Pattern SRC = Pattern.compile("src=\"([^\"]+)\"");
    static PageScripts current;

    private final Activity activity;
    private final WebView webView;
    private final String pageUrl;
    private final Context rhino;
    private final Scriptable scope;

    /** Runs the page last loaded into the activity's web view, by URL or as data with a base URL. */
    public static PageScripts open(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
        String url = data != null ? data.baseUrl : shadowOf(webView).getLastLoadedUrl();
        PageScripts page = new PageScripts(activity, webView, url);
        page.runScripts(data != null ? data.data : page.asset(url));
        return page;
    }

    private PageScripts(Activity activity, WebView webView, String pageUrl) {
        this.activity = activity;
        this.webView = webView;
        this.pageUrl = pageUrl;
        rhino = Context.enter();
        rhino.setOptimizationLevel(-1);
        rhino.setLanguageVersion(Context.VERSION_ES6);
        rhino.getWrapFactory().setJavaPrimitiveWrap(false);
        scope = rhino.initStandardObjects();
        ScriptableObject.putProperty(scope, "bridge", Context.javaToJS(this, scope));
        current = this;
        eval(read(PageScripts.class.getResourceAsStream("cordova-exec.js")));
    }

    private void runScripts(String html) {
        Matcher matcher = SCRIPT.matcher(html);
        while (matcher.find()) {
            Matcher src = SRC.matcher(matcher.group(1));
            if (!src.find()) {
                eval(matcher.group(2));
            } else if (!src.group(1).endsWith("cordova.js")) {
                eval(asset(URI.create(pageUrl).resolve(src.group(1)).toString()));
            }
        }
    }

    private String asset(String fileUrl) {
        try {
            return read(activity.getAssets().open(fileUrl.replaceFirst("^file:/+android_asset/", "").replaceFirst("#.*", "")));
        } catch (Exception e) {
            throw new AssertionError(fileUrl, e);
        }
    }

    public Object eval(String script) {
        return rhino.evaluateString(scope, script, pageUrl, 1, null);
    }

    public String string(String script) {
        return Context.toString(eval(script));
    }

    /** Idles the main looper until the script is true (a reply from a background thread). */
    public void waitFor(String script) throws InterruptedException {
        for (int i = 0; i < 250 && !Context.toBoolean(eval(script)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void close() {
        current = null;
        Context.exit();
    }

    /** The page's prompt(), answered by Cordova's chrome client as in a real web view. */
    public String prompt(String message, String defaultValue) {
        JsPromptResult result = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, pageUrl, message, defaultValue, result);
        return result.getStringResult();
    }

    public void log(String text) {
        Log.i("PageScripts", text);
    }

    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Hands every javascript: URL loaded into a web view to the running page, percent-decoded as a web view does. */
    @Implements(WebView.class)
    public static class ScriptWebView extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            if (current != null && url.startsWith("javascript:")) {
                current.eval(URLDecoder.decode(url.substring("javascript:".length()).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
    }
}
