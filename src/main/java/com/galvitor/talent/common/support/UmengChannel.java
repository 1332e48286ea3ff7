/*
 * Holds the app's distribution channel as an int, resolved once when the singleton is first
 * created, from the UMENG_CHANNEL manifest meta-data looked up in channelMap; hasChannel reports
 * whether it differs from NO_CHANNEL (0).
 */
package com.galvitor.talent.common.support;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.ManifestUtils;
import com.galvitor.talent.base.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UmengChannel {

    public static final int NO_CHANNEL = 0;

    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    private static UmengChannel instance;

    private int channelId = NO_CHANNEL;

    private Map<String, Integer> channelMap;

    private UmengChannel() {
        loadChannel();
    }

    private void loadChannel() {
        channelMap = new HashMap<String, Integer>();
        String channelIdStr = ManifestUtils.getMetaData(CalcTalentApp.getInstance(), CHANNEL_META_KEY);
        // An empty meta-data value, or one with no entry in channelMap, leaves channelId at
        // NO_CHANNEL.
        if (!StringUtils.isEmpty(channelIdStr) && channelMap.containsKey(channelIdStr)) {
            channelId = channelMap.get(channelIdStr);
        }
    }

    public final static UmengChannel getInstance() {
        if (instance == null) {
            instance = new UmengChannel();
        }
        return instance;
    }

    public boolean hasChannel() {
        return channelId != NO_CHANNEL;
    }

    public int getChannel() {
        return channelId;
    }

}
