package com.umeng.comm.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 转发页：the feed of extra "feed" and a text to forward it with; forwarding a forwarded feed
 * forwards its source.
 */
public class ForwardActivity extends Activity implements View.OnClickListener {

    CommunitySDK sdk;
    FeedItem feed;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = CommunityFactory.getCommSDK(this);
        feed = (FeedItem) getIntent().getSerializableExtra("feed");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(this);
        TextView sourceView = new TextView(this);
        sourceView.setText(feed.text);
        Button forwardButton = new Button(this);
        forwardButton.setText(ResFinder.getString("umeng_comm_forward"));
        forwardButton.setOnClickListener(this);
        layout.addView(editText);
        layout.addView(sourceView);
        layout.addView(forwardButton);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        FeedItem forward = new FeedItem();
        forward.text = editText.getText().toString();
        forward.sourceFeed = feed.sourceFeed != null ? feed.sourceFeed : feed;
        sdk.forwardFeed(forward,
                new Listeners.SimpleFetchListener<FeedItemResponse>() {
                    @Override
                    public void onComplete(FeedItemResponse response) {
                        if (response.errCode == 0) {
                            ToastMsg.showShortMsgByResName(ForwardActivity.this, "umeng_comm_forward_success");
                            finish();
                        } else {
                            ToastMsg.showShortMsgByResName(ForwardActivity.this, "umeng_comm_forward_failed");
                        }
                    }
                });
    }
}
