package com.galvitor.talent.application.cordova.view;

import android.os.Bundle;

import com.galvitor.talent.common.activity.BaseCordovaActivity;
import com.galvitor.talent.common.support.Analytics;

/**
 * A web-page calculator: shows the page named by EXTRA_KEY_URL under the title EXTRA_KEY_TITLE.
 */
public class CordovaActivity extends BaseCordovaActivity {
    public static final String EXTRA_KEY_TITLE = "com.galvitor.talent.application.cordova.view.CordovaActivity.EXTRA_KEY_TITLE";
    public static final String EXTRA_KEY_URL = "com.galvitor.talent.application.cordova.view.CordovaActivity.EXTRA_KEY_URL";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        setTitle(title);
        Analytics.getInstance().trackH5CalcUsage(title);
        showProgressDialog();
        loadUrl(getIntent().getStringExtra(EXTRA_KEY_URL));
    }
}
