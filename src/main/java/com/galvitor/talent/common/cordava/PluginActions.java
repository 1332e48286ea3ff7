/*
 * Names the action strings a web page passes when it calls a native plugin. Plugins compare the
 * incoming action with these using equals, so each value must match the page's text exactly.
 */
package com.galvitor.talent.common.cordava;

public class PluginActions {
    public static final String FINISH = "finish";
    public static final String SHOW_TOAST = "showToast";
    public static final String SHOW_PROGRESS = "showProgress";
    public static final String ON_LOAD = "onLoad";
    public static final String SHARE_PENG_YOU_QUAN = "sharePengYouQuan";
    public static final String SHARE_WEI_XIN_FRIEND = "shareWeiXinFriend";
    public static final String SET_TITLE = "setTitle";
    public static final String SEND_EVENT = "sendEvent";
    public static final String DO_RESULT = "doResult";
    public static final String DO_LIST_RESULT = "doListResult";
    public static final String SET_VISIBLE = "setVisible";
    public static final String GET_VALUE = "getValue";
    public static final String SET_VALUE = "setValue";
    public static final String DO_REQUEST = "doRequest";

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private PluginActions() {
    }
}
