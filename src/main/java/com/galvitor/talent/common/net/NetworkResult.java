package com.galvitor.talent.common.net;

/**
 * The outcome of one HTTP call: a status (STATUS_OK, STATUS_ERROR or STATUS_NET_OFF) and the
 * reply body, which is null unless the call succeeded.
 */
public class NetworkResult {

    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_NET_OFF = 2;

    private final int status;
    private final String data;

    public NetworkResult(int status, String data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
