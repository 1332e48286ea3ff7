/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no registry
 * serves. A small working replacement written from the app's calls: a layout holding the behind
 * (menu) view under the content view. toggle() shows or hides the menu at once, with no drag and no
 * animation. OnOpenedListener and OnClosedListener are the library's listener types;
 * OnAllOpenedListener, which the app sets through setOnAllOpenedListener, fires at every toggle.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** Fired once when a toggle has finished, before the opened or closed listener. */
    public interface OnAllOpenedListener {
        void onAllOpened();
    }

    /** Fired when the menu has closed and the content shows again. */
    public interface OnClosedListener {
        void onClosed();
    }

    /** Fired when the menu has opened over the content. */
    public interface OnOpenedListener {
        void onOpened();
    }

    private final FrameLayout behind;
    private final FrameLayout above;
    private boolean menuShowing = false;
    private OnAllOpenedListener allOpenedListener;
    private OnClosedListener closedListener;
    private OnOpenedListener openedListener;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(View.GONE);
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The stand-in has no drag, so there is no swipe to turn on or off. */
    public void setSlidingEnabled(boolean enabled) {
    }

    /** The stand-in has no drag, so the touch mode has nothing to govern. */
    public void setTouchModeAbove(int mode) {
    }

    /** Opens the menu when the content shows, and closes it when the menu shows. */
    public void toggle() {
        menuShowing = !menuShowing;
        behind.setVisibility(menuShowing ? View.VISIBLE : View.GONE);
        above.setVisibility(menuShowing ? View.GONE : View.VISIBLE);
        if (allOpenedListener != null) {
            allOpenedListener.onAllOpened();
        }
        if (menuShowing && openedListener != null) {
            openedListener.onOpened();
        } else if (!menuShowing && closedListener != null) {
            closedListener.onClosed();
        }
    }

    public void setOnAllOpenedListener(OnAllOpenedListener listener) {
        this.allOpenedListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        this.openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        this.closedListener = listener;
    }
}
