/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * a request to the community server, which does not exist here: it is never sent, and only
 * gathers the request's parameters.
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
    protected Map<String, Object> mParams = new HashMap<String, Object>();

    public Request(HttpType type, String path, FetchListener<T> listener) {
    }

    /** Puts the request's parameters into mParams. */
    protected abstract void buildParams();
}
