/*
 * Shares an image with content, link and title through ShareHelper and records share analytics.
 * Every non-built-in action is bound to SharePluginArgs. Tracking starts before the action is
 * checked, and the action then picks shareImageToWeixinCircle or shareImageToWeixin. Only a from
 * value of bmi leads to tracking or sharing; any other value does nothing, and no reply is sent to
 * the page.
 */
package com.galvitor.talent.common.cordava.plugin;

import com.galvitor.talent.core.util.ResourceUtils;
import com.galvitor.talent.common.cordava.PluginActions;
import com.galvitor.talent.common.cordava.PluginReceiver;
import com.galvitor.talent.common.cordava.arg.SharePluginArgs;
import com.galvitor.talent.common.support.Analytics;
import com.galvitor.talent.common.support.ShareHelper;

public class SharePlugin extends BaseCordovaPlugin {

    @Override
    public boolean handleReceiver(PluginReceiver receiver) {
        SharePluginArgs pluginArgs = (SharePluginArgs) receiver.getPluginArgs();
        startShareTracking(pluginArgs.getFrom());
        final String action = receiver.getAction();
        if (PluginActions.SHARE_PENG_YOU_QUAN.equals(action)) {
            if ("bmi".equals(pluginArgs.getFrom())) {
                // The page's imageRid is turned into an int resource id here, because ShareHelper
                // takes an id rather than the page's value.
                int imgId = ResourceUtils.getResourceId(getActivity(), pluginArgs.getImageRid());
                ShareHelper.getInstance().shareImageToWeixinCircle(getActivity(), pluginArgs.getContent(),
                        pluginArgs.getUrl(), imgId, pluginArgs.getTitle(),
                        new ShareResultListener(this, pluginArgs));
            }
        } else if (PluginActions.SHARE_WEI_XIN_FRIEND.equals(action)) {
            if ("bmi".equals(pluginArgs.getFrom())) {
                int imgId = ResourceUtils.getResourceId(getActivity(), pluginArgs.getImageRid());
                ShareHelper.getInstance().shareImageToWeixin(getActivity(), pluginArgs.getContent(),
                        pluginArgs.getUrl(), imgId, pluginArgs.getTitle(),
                        new FriendShareResultListener(this, pluginArgs));
            }
        }
        return true;
    }

    private void startShareTracking(String from) {
        if ("bmi".equals(from)) {
            Analytics.getInstance().trackBmiShare();
        }
    }

    @Override
    protected Class<?> getArgsClass(String action) {
        return SharePluginArgs.class;
    }

    /**
     * Called by ShareResultListener when a circle share returns code 200; like startShareTracking,
     * it acts only for bmi.
     */
    final void stopShareTracking(String from) {
        if ("bmi".equals(from)) {
            Analytics.getInstance().trackBmiShareDone();
        }
    }

}
