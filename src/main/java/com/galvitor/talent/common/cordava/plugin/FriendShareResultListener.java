package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.common.activity.DialogUtils;
import com.galvitor.talent.common.cordava.arg.SharePluginArgs;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Reports the outcome of a share to a WeChat friend with a toast.
 */
class FriendShareResultListener implements SocializeListeners.SnsPostListener {

    final SharePlugin plugin;
    final SharePluginArgs args;

    FriendShareResultListener(SharePlugin plugin, SharePluginArgs args) {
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
