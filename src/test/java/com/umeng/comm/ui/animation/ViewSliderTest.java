package com.umeng.comm.ui.animation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A view slides up out of sight and back down, each way from where the other ended. */
@RunWith(RobolectricTestRunner.class)
public class ViewSliderTest {
    final List<Integer> margins = new ArrayList<Integer>();

    void runAnimation(ViewSlider slider, View view) {
        for (long time : new long[] {1000, 1000 + slider.animation.getDuration()}) {
            slider.animation.getTransformation(time, new Transformation());
            margins.add(((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin);
        }
    }

    @Test
    public void showSlidesBackFromWhereHideEnded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        ViewSlider slider = new ViewSlider();
        slider.hide(view);
        runAnimation(slider, view);
        slider.show(view);
        runAnimation(slider, view);
        assertEquals(Arrays.asList(0, -100, -100, 0), margins);
    }
}
