/*
 * Performs an HTTP call requested by a page on a Cordova pool thread and replies to the page. The
 * URL, method and params come from the bound CordovaCalcHttpRequestPluginArgs, and the ApiResponse
 * is passed to the request and read afterwards. On success the raw response body is sent
 * unchanged. On failure a JSON error is sent, with the response's ack as its status and its
 * message.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.cordava.PluginReceiver;
import com.galvitor.talent.common.cordava.arg.CordovaCalcHttpRequestPluginArgs;
import com.galvitor.talent.common.cordava.result.CordovaCalcRequestPluginResult;
import com.galvitor.talent.common.net.request.CustomRequest;
import com.galvitor.talent.common.net.response.ApiResponse;

class HttpRequestTask implements Runnable {
    final CordovaCalcPlugin plugin;
    final PluginReceiver receiver;

    HttpRequestTask(CordovaCalcPlugin plugin, PluginReceiver receiver) {
        this.plugin = plugin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        CordovaCalcHttpRequestPluginArgs pluginArgs = (CordovaCalcHttpRequestPluginArgs) receiver.getPluginArgs();
        CustomRequest calcRequest = new CustomRequest(pluginArgs.getUrl(), pluginArgs.getMethod(), pluginArgs.getParams());
        ApiResponse httpResponse = new ApiResponse();
        // Runs on the pool thread, so a slow request delays only this task; httpResponse is read
        // as soon as this call returns.
        calcRequest.execute(httpResponse);
        if (httpResponse.isSuccess()) {
            CordovaCalcRequestPluginResult pluginResult = new CordovaCalcRequestPluginResult();
            pluginResult.setData(httpResponse.getRawData());
            plugin.sendSuccess(receiver.getCallbackContext(), httpResponse.getRawData());
        } else {
            CordovaCalcRequestPluginResult pluginResult = new CordovaCalcRequestPluginResult();
            pluginResult.setData(httpResponse.getRawData());
            pluginResult.setStatus(httpResponse.getAck());
            pluginResult.setMsg(httpResponse.getMessage());
            plugin.sendErrorCode(receiver.getCallbackContext(), httpResponse.getAck(), httpResponse.getMessage());
        }
    }
}
