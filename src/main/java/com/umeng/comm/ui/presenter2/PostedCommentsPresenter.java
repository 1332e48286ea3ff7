/*
 * Lists the comments the user has posted, reusing CommentListPresenter and requesting them through
 * fetchPostedComments with the inherited listener.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.ui.views.FeedListView;

public class PostedCommentsPresenter extends CommentListPresenter {

    public PostedCommentsPresenter(FeedListView view) {
        super(view);
    }

    @Override
    public void fetchData() {
        // Always fetches from 0.
        communitySdk.fetchPostedComments(0, listener);
    }

}
