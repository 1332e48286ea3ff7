package com.galvitor.talent.base.util.drawable;

import android.graphics.drawable.Drawable;

/**
 * The up indicator that ActionBarHelper last set on an activity's action bar, with its content
 * description.
 */
public class CalcDrawableHolder {

    public Drawable indicator;
    public int contentDescRes;
}
