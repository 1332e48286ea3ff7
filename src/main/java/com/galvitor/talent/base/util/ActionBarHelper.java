package com.galvitor.talent.base.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.galvitor.talent.base.util.drawable.CalcDrawableHolder;

/**
 * Sets the home-as-up indicator of an activity's action bar.
 */
public class ActionBarHelper {

    /**
     * Puts indicator and its content description on the activity's action bar; state is unused.
     */
    public static void setup(CalcDrawableHolder state, Activity activity, Drawable indicator, int contentDescRes) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(indicator);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().setHomeAsUpIndicator(indicator);
            activity.getActionBar().setHomeActionContentDescription(contentDescRes);
        }
    }
}
