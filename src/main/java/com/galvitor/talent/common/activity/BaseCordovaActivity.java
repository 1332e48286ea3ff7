/*
 * Hosts a Cordova WebView page with the app's action-bar theme, fixed to portrait. Calculation
 * results reach the page through callJs, which wraps webView in a new WebViewJsInvoker on each
 * call. A progress dialog opened by showProgressDialog is closed through ProgressDismissTask one
 * second after Cordova reports onPageFinished.
 */
package com.galvitor.talent.common.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.galvitor.talent.calc.cordova.JsInvoker;
import com.galvitor.talent.calc.cordova.WebViewJsInvoker;
import com.puntek.calculator.R;

import org.apache.cordova.CordovaActivity;
import org.json.JSONObject;

public class BaseCordovaActivity extends CordovaActivity implements JsInvoker {
    private static final String TAG = BaseCordovaActivity.class.getSimpleName();
    private static final String PROGRESS_DIALOG_TAG = "com.galvitor.talent.common.activity.BaseCordovaActivity.DIALOG_TAG_PROGRESS";

    private Button button;
    protected WebView webView;
    /**
     * Non-null only between showProgressDialog and dismissProgressDialog; the null checks in both
     * keep at most one dialog open.
     */
    private DialogFragment progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is built.
        setTheme(R.style.AppActionBarTheme);
        super.onCreate(savedInstanceState);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // appView is read only after init(), so webView stays null until this point, and callJs
        // made before onCreate passes a null view to WebViewJsInvoker.
        init();
        webView = (WebView) appView.getView();
        appView.getView().setBackgroundResource(R.color.white);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public Object onMessage(String id, Object data) {
        Log.d(TAG, "id = " + id);
        if ("onPageFinished".equals(id)) {
            // The 1000 ms delay is posted on the web view, so the dismissal runs on the UI thread
            // one second after the page finishes. Every message, including this one, still goes to
            // super.
            appView.getView().postDelayed(new ProgressDismissTask(this), 1000L);
        }

        return super.onMessage(id, data);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.showProgressDialog(this, PROGRESS_DIALOG_TAG);
        }
    }

    /**
     * Clears the field after calling dismissAllowingStateLoss() so that a later showProgressDialog
     * builds a new dialog; with no dialog open, this does nothing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewGroup rootView = ((ViewGroup) findViewById(android.R.id.content).getRootView());

        ((WebView) appView.getView()).removeAllViews();
        ((WebView) appView.getView()).destroy();
        rootView.removeAllViews();

    }

    public void sendCalcResult(int id, JSONObject result) {
        // The id becomes a string and the JSON becomes its text, so id 5 yields callJs("doCalc",
        // "5", "{...}").
        callJs("doCalc", String.valueOf(id), result.toString());
    }

    @Override
    public void callJs(String fun, String... args) {
        WebViewJsInvoker invoker = new WebViewJsInvoker(webView);
        invoker.callJs(fun, args);
    }

    @Override
    public void callJs(String fun, JSONObject jsonObject) {
        WebViewJsInvoker invoker = new WebViewJsInvoker(webView);
        invoker.callJs(fun, jsonObject);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
