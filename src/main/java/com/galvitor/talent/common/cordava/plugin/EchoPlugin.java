/*
 * Accepts every action that is not built in, binds no args and does nothing, sending no reply.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.cordava.PluginReceiver;

public class EchoPlugin extends BaseCordovaPlugin {

    @Override
    public boolean handleReceiver(PluginReceiver receiver) {
        return true;
    }

    @Override
    protected Class<?> getArgsClass(String action) {
        return null;
    }

}
