package com.galvitor.talent;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvitor.talent.common.config.ConfigManager;

/**
 * The application: holds the one instance so that code without a Context (settings, analytics,
 * constants) can reach resources and preferences.
 */
public class CalcTalentApp extends Application {

    private static CalcTalentApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ConfigManager.getInstance().init();
    }

    public static CalcTalentApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static String getResString(int resId) {
        return instance.getString(resId);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
