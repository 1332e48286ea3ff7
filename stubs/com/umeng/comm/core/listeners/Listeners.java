/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the callbacks its calls answer.
 */
package com.umeng.comm.core.listeners;

public class Listeners {

    /** Told that a call starts, then given its result. */
    public interface FetchListener<T> {
        void onStart();

        void onComplete(T response);
    }

    /** A FetchListener that ignores the start. */
    public static abstract class SimpleFetchListener<T> implements FetchListener<T> {
        @Override
        public void onStart() {
        }
    }

    /** Listener of a call that changes the community. */
    public interface CommListener<T> extends FetchListener<T> {
    }

    public interface OnResultListener {
        void onResult(int status);
    }
}
