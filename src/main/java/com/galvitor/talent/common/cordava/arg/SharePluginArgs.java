package com.galvitor.talent.common.cordava.arg;

/**
 * What a page shares: the source page, the texts, the link and the name of a drawable to show.
 */
public class SharePluginArgs extends BasePluginArgs {
    private String from;
    private String title;
    private String content;
    private String url;
    private String imageRid;

    public String getFrom() {
        return from;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageRid() {
        return imageRid;
    }
}
