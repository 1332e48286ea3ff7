/*
 * Stand-in for the Umeng feedback SDK, which can't be had here: there is no feedback server, so
 * opening the conversation only tells the user so.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Opens the feedback conversation. */
    public void startFeedbackActivity() {
        Log.d("FeedbackAgent", "feedback screen requested");
        Toast.makeText(context, "Feedback is not available in this build", Toast.LENGTH_LONG).show();
    }
}
