/*
 * Carries one receiver to the UI thread, where run calls handleReceiver and ignores the boolean it
 * returns.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.cordava.PluginReceiver;

class PluginDispatchTask implements Runnable {
    final BaseCordovaPlugin plugin;
    final PluginReceiver receiver;

    PluginDispatchTask(BaseCordovaPlugin plugin, PluginReceiver receiver) {
        this.plugin = plugin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        plugin.handleReceiver(receiver);
    }
}
