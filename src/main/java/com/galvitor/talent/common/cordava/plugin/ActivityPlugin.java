/*
 * Sets the host activity's title when a page calls setTitle, running on the UI thread through
 * PluginDispatchTask. Every non-built-in action is bound to ActivityPluginArgs, but only setTitle
 * acts.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.cordava.PluginActions;
import com.galvitor.talent.common.cordava.PluginReceiver;
import com.galvitor.talent.common.cordava.arg.ActivityPluginArgs;

public class ActivityPlugin extends BaseCordovaPlugin {

    @Override
    public boolean handleReceiver(PluginReceiver receiver) {
        if (PluginActions.SET_TITLE.equals(receiver.getAction())) {
            ActivityPluginArgs baseArgs = (ActivityPluginArgs) receiver.getPluginArgs();
            getActivity().setTitle(baseArgs.getTitle());
        }
        return true;
    }

    @Override
    protected Class<?> getArgsClass(String action) {
        return ActivityPluginArgs.class;
    }

}
