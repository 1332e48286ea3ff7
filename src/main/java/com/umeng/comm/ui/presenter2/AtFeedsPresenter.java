/*
 * Lists feeds for the be-at request: fetchData always calls fetchBeAtFeeds with 0 and the
 * inherited listener, while cache loading and next-page URLs are ignored.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.ui.views.FeedListView;

public class AtFeedsPresenter extends BaseFeedPresenter {

    public AtFeedsPresenter(FeedListView view) {
        super(view);
    }

    @Override
    public void loadCache() {

    }

    @Override
    public void fetchData() {
        communitySdk.fetchBeAtFeeds(0, listener);
    }

    @Override
    public void setNextPageUrl(String nextPageUrl) {

    }


}
