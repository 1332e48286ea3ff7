package com.galvitor.talent.common.cordava.result;

/**
 * Reply sent to a page as JSON: {"status":…,"msg":…}.
 */
public class BasePluginResult {
    private int status;
    private String msg;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
