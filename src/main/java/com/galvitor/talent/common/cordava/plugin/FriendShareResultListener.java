package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.cordava.arg.SharePluginArgs;

/**
 * Reports the outcome of a share to a WeChat friend with the same toasts as a circle share.
 */
class FriendShareResultListener extends ShareResultListener {

    FriendShareResultListener(SharePlugin plugin, SharePluginArgs args) {
        super(plugin, args);
    }
}
