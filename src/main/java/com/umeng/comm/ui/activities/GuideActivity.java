package com.umeng.comm.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.utils.ResFinder;

/**
 * 登录后的引导页：a welcome, and a button that closes the page.
 */
public class GuideActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The community also lets ResFinder find the strings.
        CommunityFactory.getCommSDK(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        textView.setText(ResFinder.getString("umeng_comm_guide_text"));
        Button startButton = new Button(this);
        startButton.setText(ResFinder.getString("umeng_comm_guide_start"));
        startButton.setOnClickListener(this);
        layout.addView(textView);
        layout.addView(startButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
