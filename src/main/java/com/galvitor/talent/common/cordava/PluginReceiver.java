/*
 * Carries one plugin call from the bridge to its handler. BaseCordovaPlugin.execute creates a new
 * instance for each call, fills it, and passes it to the built-in dispatch or to handleReceiver,
 * so no instance is shared between calls.
 */
package com.galvitor.talent.common.cordava;

import com.galvitor.talent.common.cordava.arg.BasePluginArgs;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

public class PluginReceiver {
    private String action;
    private String rawArgs;
    /**
     * Holds only the first element of the raw argument array; it stays null when the array is
     * empty.
     */
    private JSONObject jsonArgs;
    /**
     * Null when the action has no args class or the class could not be created, so handlers that
     * read it must allow for null.
     */
    private BasePluginArgs pluginArgs;
    private CallbackContext callbackContext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRawArgs() {
        return rawArgs;
    }

    public void setRawArgs(String rawArgs) {
        this.rawArgs = rawArgs;
    }

    public JSONObject getJsonArgs() {
        return jsonArgs;
    }

    public void setJsonArgs(JSONObject jsonArgs) {
        this.jsonArgs = jsonArgs;
    }

    public BasePluginArgs getPluginArgs() {
        return pluginArgs;
    }

    public void setPluginArgs(BasePluginArgs pluginArgs) {
        this.pluginArgs = pluginArgs;
    }

    public CallbackContext getCallbackContext() {
        return callbackContext;
    }

    public void setCallbackContext(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
    }

    @Override
    public String toString() {
        return "PluginReceiver [mAction=" + action + ", mRawArgs=" + rawArgs + ", mJSONArgs=" + jsonArgs + ", mPluginArgs=" + pluginArgs + ", mCallbackContext=" + callbackContext + "]";
    }
}
