/*
 * Receives the outcome of a circle share started by SharePlugin. Code 200 records the finished
 * share and shows a success toast, while any other code only shows a failure toast. It sends
 * nothing back to the page.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.cordava.arg.SharePluginArgs;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {

    final SharePlugin plugin;
    final SharePluginArgs args;

    ShareResultListener(SharePlugin plugin, SharePluginArgs args) {
        this.plugin = plugin;
        this.args = args;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            plugin.stopShareTracking(args.getFrom());
            DialogUtils.showToast(plugin.getActivity(), "分享成功");
        } else {
            DialogUtils.showToast(plugin.getActivity(), "分享失败");
        }
    }

}
