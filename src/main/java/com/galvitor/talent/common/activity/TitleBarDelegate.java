package com.galvitor.talent.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.puntek.calculator.R;

/**
 * Builds a TitleBarActivity's content: a title bar (navigation, title, subtitle, loading, a
 * secondary and a right area) above the activity's own layout, and binds the bar's areas.
 */
public class TitleBarDelegate {

    private static final String STATE_TITLE = "com.galvitor.talent.common.activity.TitleBarDelegate.TITLE";

    private final View rootView;
    private final TextView titleView;
    private final TextView subtitleView;

    public TitleBarDelegate(TitleBarActivity activity, String title, int layoutResId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.common_title_bar_layout, null);
        ViewGroup content = (ViewGroup) rootView.findViewById(R.id.common_title_bar_content);
        inflater.inflate(layoutResId, content, true);
        titleView = (TextView) rootView.findViewById(R.id.common_title_bar_title);
        subtitleView = (TextView) rootView.findViewById(R.id.common_title_bar_subtitle);
        titleView.setText(title);
        activity.setContentView(rootView);
    }

    /** Takes back the title shown before the activity was recreated; null on a first launch. */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TITLE)) {
            titleView.setText(savedInstanceState.getString(STATE_TITLE));
        }
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        rootView.findViewById(R.id.common_title_bar_navigation).setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rootView.findViewById(R.id.common_title_bar_right).setOnClickListener(listener);
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        rootView.findViewById(R.id.common_title_bar_secondary).setOnClickListener(listener);
    }

    /** Sets the text of the view textViewId with the drawable on its left. */
    public void setTitleTextAndIcon(int textViewId, String title, int drawableId) {
        TextView view = (TextView) rootView.findViewById(textViewId);
        view.setText(title);
        view.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    /** Sets the title and the text of the label view labelViewId. */
    public void setTitleTextAndLabel(int labelViewId, String title, String label) {
        titleView.setText(title);
        ((TextView) rootView.findViewById(labelViewId)).setText(label);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitleText(String subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        rootView.findViewById(R.id.common_title_bar_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
