/*
 * Base of every page-facing plugin: it receives each call as an action plus a JSON array string,
 * builds a PluginReceiver and routes it. The finish, toast, progress and load actions are consumed
 * here on the calling thread; any other action goes to the subclass's handleReceiver on the UI
 * thread. Subclasses choose a typed args class per action through getArgsClass. They reply through
 * the send methods, which wrap a status and message as JSON unless the content is passed through
 * raw.
 */
package com.galvitor.talent.common.cordava.plugin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.galvitor.talent.core.util.JsonBinder;
import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.cordava.PluginActions;
import com.galvitor.talent.common.cordava.PluginReceiver;
import com.galvitor.talent.common.cordava.PluginResultCode;
import com.galvitor.talent.common.cordava.arg.BasePluginArgs;
import com.galvitor.talent.common.cordava.arg.ProgressBarArgs;
import com.galvitor.talent.common.cordava.arg.ToastArgs;
import com.galvitor.talent.common.cordava.result.BasePluginResult;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCordovaPlugin extends CordovaPlugin {

    private static final String TAG = BaseCordovaPlugin.class.getSimpleName();

    /**
     * Created and updated in showProgress; null means no dialog is showing, so the next
     * showProgress builds a new one.
     */
    private ProgressDialog progressDialog;

    @Override
    public final boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        Log.d(TAG, "execute [action=" + action + "; rawArgs=" + rawArgs);

        PluginReceiver receiver = new PluginReceiver();
        receiver.setAction(action);
        receiver.setRawArgs(rawArgs);
        receiver.setCallbackContext(callbackContext);

        // Throws JSONException when rawArgs is not a JSON array, and getJSONObject below throws
        // when the first element is not an object. Only that first element is kept, so any extra
        // elements are ignored.
        JSONArray jsonArray = new JSONArray(rawArgs);
        JSONObject firstJsonObject = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            firstJsonObject = jsonArray.getJSONObject(0);
            receiver.setJsonArgs(firstJsonObject);
        }

        BasePluginArgs pluginArgs = null;
        try {
            // The class must extend BasePluginArgs and have an accessible no-argument constructor.
            // If creating it fails, the stack trace is printed and the call goes on with null
            // args.
            Class<?> argsClass = resolveArgsClass(action);
            pluginArgs = argsClass != null ? (BasePluginArgs) argsClass.newInstance() : null;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        receiver.setPluginArgs(pluginArgs);
        // Binding needs both an args instance and a first object; with an empty array, the fresh
        // instance is passed on unbound.
        if (pluginArgs != null && firstJsonObject != null) {
            JsonBinder.fromJson(pluginArgs, firstJsonObject);
            Log.d(TAG, "args [class" + pluginArgs.getClass().getSimpleName() + "; args=" + pluginArgs.toString());
        }

        // Built-in actions are handled here; their toast and progress dialog go to the UI thread.
        boolean isDispatched = dispatchBuiltin(receiver);
        // Non-built-in actions are posted, so handleReceiver always runs on the UI thread and may
        // change views directly; execute returns before the handler runs.
        if (!isDispatched) {
            PluginDispatchTask pluginDispatchTask = new PluginDispatchTask(this, receiver);
            runOnUiThread(pluginDispatchTask);
        }

        return true;
    }

    @Override
    public final boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    @Override
    public final boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    protected void onReceive(PluginReceiver receiver) {

    }

    /**
     * Runs on the UI thread for every action that dispatchBuiltin did not consume;
     * PluginDispatchTask discards its return value.
     */
    public abstract boolean handleReceiver(PluginReceiver receiver);

    private Class<?> resolveArgsClass(String action) {
        // Built-in actions are resolved before getArgsClass, so a subclass cannot change their
        // args. For example, UmengPlugin returns UmengArgs for any action but still gets ToastArgs
        // for showToast, and finish gets no args at all.
        if (PluginActions.FINISH.equals(action)) {
            return null;
        }
        if (PluginActions.SHOW_TOAST.equals(action) || PluginActions.ON_LOAD.equals(action)) {
            return ToastArgs.class;
        }
        if (PluginActions.SHOW_PROGRESS.equals(action)) {
            return ProgressBarArgs.class;
        }
        return getArgsClass(action);
    }

    /**
     * The default of null means handleReceiver gets no typed args and must read getJsonArgs
     * instead.
     */
    protected Class<?> getArgsClass(String action) {
        return null;
    }

    public void sendOk(CallbackContext callbackContext) {
        // Replies on the success callback with status 0 and message Success, serialized as one
        // JSON object string.
        BasePluginResult pluginResult = buildResult(PluginResultCode.PLUGIN_RESULT_OK.getCode(),
                PluginResultCode.PLUGIN_RESULT_OK.toString());
        callbackContext.success(toJson(pluginResult));
    }

    public void sendSuccess(CallbackContext callbackContext, String content) {
        callbackContext.success(content);
    }

    public <E extends BasePluginResult> void sendResult(CallbackContext callbackContext, E pluginResult) {
        callbackContext.success(toJson(pluginResult));
    }

    public void sendError(CallbackContext callbackContext, PluginResultCode code) {
        callbackContext.error(toJson(buildResult(code.getCode(), code.toString())));
    }

    public void sendNetworkUnavailable(CallbackContext callbackContext) {
        // Gives the same reply as sendError with PLUGIN_RESULT_NETWORK_UNAVAILABLE: status -6 and
        // message Network Unavailable, on the error callback.
        callbackContext.error(toJson(buildResult(PluginResultCode.PLUGIN_RESULT_NETWORK_UNAVAILABLE.getCode(),
                PluginResultCode.PLUGIN_RESULT_NETWORK_UNAVAILABLE.toString())));
    }

    public void sendErrorCode(CallbackContext callbackContext, int errorCode, String errorMsg) {
        callbackContext.error(toJson(buildResult(errorCode, errorMsg)));
    }

    public void finishActivity() {
        cordova.getActivity().finish();
    }

    public void runOnUiThread(Runnable runnable) {
        cordova.getActivity().runOnUiThread(runnable);
    }

    public void runInBackground(final Runnable runnable) {
        cordova.getThreadPool().execute(runnable);
    }

    /**
     * Runs on the UI thread, since execute is called on the page's bridge thread.
     */
    protected void showToast(final String content) {
        runOnUiThread(() -> DialogUtils.showToast(getActivity(), content));
    }

    /**
     * Reuses a single dialog: later calls only change its text until dismissProgress clears it.
     * Runs on the UI thread, as showToast does.
     */
    protected void showProgress(final String content) {
        runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(cordova.getActivity(), "", content);
            } else {
                progressDialog.setMessage(content);
            }
        });
    }

    protected void dismissProgress() {
        // Does nothing when no dialog is showing, so it can be called more than once.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // Handles the actions shared by all plugins; returns true when the action was consumed here.
    private boolean dispatchBuiltin(PluginReceiver receiver) {
        boolean isDispatched = false;
        String action = receiver.getAction();
        CallbackContext callbackContext = receiver.getCallbackContext();
        BasePluginArgs pluginArgs = receiver.getPluginArgs();
        // finish sends no reply to the page. The other three reply Success as soon as their UI
        // work is posted, before the toast or dialog appears, and showToast and onLoad are handled
        // identically.
        if (PluginActions.FINISH.equals(action)) {
            finishActivity();
            isDispatched = true;
        } else if (PluginActions.SHOW_TOAST.equals(action)) {
            ToastArgs toastArgs = (ToastArgs) pluginArgs;
            showToast(toastArgs.getContent());
            sendOk(callbackContext);
            isDispatched = true;
        } else if (PluginActions.SHOW_PROGRESS.equals(action)) {
            ProgressBarArgs progressArgs = (ProgressBarArgs) pluginArgs;
            showProgress(progressArgs.getContent());
            sendOk(callbackContext);
            isDispatched = true;
        } else if (PluginActions.ON_LOAD.equals(action)) {
            ToastArgs toastArgs = (ToastArgs) pluginArgs;
            showToast(toastArgs.getContent());
            sendOk(callbackContext);
            isDispatched = true;
        }
        return isDispatched;
    }

    private BasePluginResult buildResult(int code, String msg) {
        BasePluginResult pluginResult = new BasePluginResult();
        pluginResult.setStatus(code);
        pluginResult.setMsg(msg);
        return pluginResult;
    }

    private <E extends BasePluginResult> String toJson(E pluginResult) {
        JSONObject object = new JSONObject();
        JsonBinder.toJson(pluginResult, object);
        return object.toString();
    }

    protected Activity getActivity() {
        return cordova.getActivity();
    }

    protected void startActivity(Intent intent) {
        cordova.getActivity().startActivity(intent);
    }
}
