package com.galvitor.talent;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.puntek.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The application's start readies the configuration, so the launcher screen takes touches. */
@RunWith(RobolectricTestRunner.class)
public class CalcTalentAppTest {

    @Test
    public void launcherTakesATapOnAKey() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View key = activity.findViewById(R.id.button_7);
        int[] at = new int[2];
        key.getLocationInWindow(at);
        float x = at[0] + key.getWidth() / 2f;
        float y = at[1] + key.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("7", ((EditText) activity.findViewById(R.id.touch_calc_result_edit_view)).getText().toString());
    }
}
