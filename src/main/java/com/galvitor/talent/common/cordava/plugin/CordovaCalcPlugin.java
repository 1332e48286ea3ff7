/*
 * Connects calculator pages to CordovaCalcActivity: results, visibility and values go to that
 * activity, and HTTP requests go to a background task. Each activity action acts only when the
 * host activity is a CordovaCalcActivity; otherwise it is ignored without a reply. doResult and
 * doListResult read typed CordovaCalcResultPlugArgs and doRequest reads
 * CordovaCalcHttpRequestPluginArgs. The value and visibility actions read the raw first JSON
 * object, because no args class is bound for them.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.application.cordova.view.CordovaCalcActivity;
import com.galvitor.talent.common.cordava.PluginActions;
import com.galvitor.talent.common.cordava.PluginReceiver;
import com.galvitor.talent.common.cordava.arg.CordovaCalcHttpRequestPluginArgs;
import com.galvitor.talent.common.cordava.arg.CordovaCalcResultPlugArgs;

import org.json.JSONObject;

public class CordovaCalcPlugin extends BaseCordovaPlugin {

    @Override
    public boolean handleReceiver(PluginReceiver receiver) {
        if (PluginActions.DO_RESULT.equals(receiver.getAction())) {
            CordovaCalcResultPlugArgs pluginArgs = (CordovaCalcResultPlugArgs) receiver.getPluginArgs();
            if (getActivity() instanceof CordovaCalcActivity) {
                ((CordovaCalcActivity) getActivity()).doResult(pluginArgs.getIndex(), pluginArgs.getType(), pluginArgs.getData());
            }
        } else if (PluginActions.DO_LIST_RESULT.equals(receiver.getAction())) {
            CordovaCalcResultPlugArgs pluginArgs = (CordovaCalcResultPlugArgs) receiver.getPluginArgs();
            if (getActivity() instanceof CordovaCalcActivity) {
                ((CordovaCalcActivity) getActivity()).doListResult(pluginArgs.getIndex(), pluginArgs.getData());
            }
        } else if (PluginActions.SET_VISIBLE.equals(receiver.getAction())) {
            JSONObject json = receiver.getJsonArgs();
            if (getActivity() instanceof CordovaCalcActivity) {
                ((CordovaCalcActivity) getActivity()).setVisible(json);
            }
        } else if (PluginActions.GET_VALUE.equals(receiver.getAction())) {
            JSONObject json = receiver.getJsonArgs();
            if (getActivity() instanceof CordovaCalcActivity) {
                // getValue is the only activity call here that replies to the page; doResult,
                // doListResult, setVisible and setValue send no callback.
                JSONObject result = ((CordovaCalcActivity) getActivity()).getValue(json);
                sendSuccess(receiver.getCallbackContext(), result.toString());
            }
        } else if (PluginActions.DO_REQUEST.equals(receiver.getAction())) {
            // Handed to the Cordova thread pool so the network call does not block the UI thread
            // this handler runs on; HttpRequestTask sends the reply.
            sendHttpRequest(receiver);
        } else if (PluginActions.SET_VALUE.equals(receiver.getAction())) {
            JSONObject json = receiver.getJsonArgs();
            if (getActivity() instanceof CordovaCalcActivity) {
                ((CordovaCalcActivity) getActivity()).setValue(json);
            }
        }
        return true;
    }

    @Override
    protected Class<?> getArgsClass(String action) {
        if (PluginActions.DO_RESULT.equals(action) || PluginActions.DO_LIST_RESULT.equals(action)) {
            return CordovaCalcResultPlugArgs.class;
        } else if (PluginActions.DO_REQUEST.equals(action)) {
            return CordovaCalcHttpRequestPluginArgs.class;
        }
        // Any other action falls back to the base default of no args class, which is why the value
        // actions use getJsonArgs.
        return super.getArgsClass(action);
    }

    private void sendHttpRequest(PluginReceiver receiver) {
        HttpRequestTask httpRequestTask = new HttpRequestTask(this, receiver);
        runInBackground(httpRequestTask);
    }
}
