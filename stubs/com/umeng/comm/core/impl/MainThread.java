/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * answers listeners on the main thread, as the SDK does once a request returns.
 */
package com.umeng.comm.core.impl;

import android.os.Handler;
import android.os.Looper;

import com.umeng.comm.core.listeners.Listeners.FetchListener;

public final class MainThread {

    private MainThread() {
    }

    /** Posts onStart and then onComplete(result) to the main looper. */
    public static <T> void answer(final FetchListener<T> listener, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(result);
            }
        });
    }

    /**
     * Answers as the server does: after what the main looper already holds, so the local cache's
     * answers to calls made at the same time come first.
     */
    public static <T> void answerFromServer(final FetchListener<T> listener, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(listener, result);
            }
        });
    }
}
