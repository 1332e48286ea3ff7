/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a request to the community server, which does not exist here: it only gathers the
 * request's path and parameters.
 */
package com.umeng.comm.core.nets;

import com.umeng.comm.core.listeners.Listeners.FetchListener;

import java.util.HashMap;
import java.util.Map;

public abstract class Request<T> {

    public enum HttpType {
        GET, POST
    }

    protected final String TAG = getClass().getSimpleName();
    protected final HttpType mHttpType;
    protected final String mPath;
    protected final FetchListener<T> mListener;
    protected Map<String, Object> mParams = new HashMap<String, Object>();

    public Request(HttpType type, String path, FetchListener<T> listener) {
        mHttpType = type;
        mPath = path;
        mListener = listener;
    }

    /** Puts the request's parameters into mParams. */
    protected abstract void buildParams();
}
