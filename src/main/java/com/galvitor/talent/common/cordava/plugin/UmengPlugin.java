/*
 * Forwards analytics events from pages: for sendEvent, the bound event name and params go to
 * Analytics.trackEvent. Other non-built-in actions reach handleReceiver but do nothing, and this
 * plugin sends no reply for them.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.cordava.PluginActions;
import com.galvitor.talent.common.cordava.PluginReceiver;
import com.galvitor.talent.common.cordava.arg.UmengArgs;
import com.galvitor.talent.common.support.Analytics;

/**
 * Passes sendEvent calls to analytics; every action is bound to UmengArgs.
 */
public class UmengPlugin extends BaseCordovaPlugin {

    @Override
    public boolean handleReceiver(PluginReceiver receiver) {
        if (PluginActions.SEND_EVENT.equals(receiver.getAction())) {
            UmengArgs pluginArgs = (UmengArgs) receiver.getPluginArgs();
            Analytics.getInstance().trackEvent(pluginArgs.getEventName(), pluginArgs.getParams());
        }
        return true;
    }

    @Override
    protected Class<?> getArgsClass(String action) {
        return UmengArgs.class;
    }

}
