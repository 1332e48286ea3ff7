/*
 * Stand-in for the community SDK core, a community held in memory on this machine:
 * the check of an answer's error code.
 */
package com.umeng.comm.core.nets.uitls;

import android.content.Context;

import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.Log;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True, after logging it, when the response is an error. */
    public static boolean handleResponse(Context context, Response response) {
        if (response.errCode == 0) {
            return false;
        }
        Log.e("NetworkUtils", "request failed, error " + response.errCode);
        return true;
    }
}
