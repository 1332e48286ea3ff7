package com.umeng.comm.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.presenter2.FeedDetailPresenter;
import com.umeng.comm.ui.views.CommentView;
import com.umeng.comm.ui.views.CountsView;
import com.umeng.comm.ui.views.LikeView;

import java.util.List;

/**
 * Feed详情页：the feed of extra "feed" with its likes and comments; a long press on a comment
 * offers to delete or report it.
 */
public class FeedDetailActivity extends Activity implements CountsView, LikeView, CommentView,
        AdapterView.OnItemLongClickListener {

    FeedItem feed;
    FeedDetailPresenter presenter;
    TextView likesView;
    ArrayAdapter<String> commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feed = (FeedItem) getIntent().getSerializableExtra("feed");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        textView.setText(feed.text);
        likesView = new TextView(this);
        commentsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView commentsView = new ListView(this);
        commentsView.setAdapter(commentsAdapter);
        commentsView.setOnItemLongClickListener(this);
        layout.addView(textView);
        layout.addView(likesView);
        layout.addView(commentsView);
        setContentView(layout);
        presenter = new FeedDetailPresenter(this, this, this, feed);
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.showCommentActions(feed.comments.get(position));
        return true;
    }

    @Override
    public void fetchCommentsComplete() {
        updateCommentView();
    }

    @Override
    public void fetchLikesComplete(String likeCount) {
        updateLikeView(likeCount);
    }

    @Override
    public void updateLikeView(String likeCount) {
        likesView.setText(String.format(ResFinder.getString("umeng_comm_like_count"), feed.likes.size()));
    }

    @Override
    public void like(boolean liked) {
        likesView.setSelected(liked);
    }

    @Override
    public void showCommentLayout(int listDataSize, Comment comment) {
        updateCommentView();
    }

    @Override
    public void onCommentDeleted(Comment comment) {
        updateCommentView();
    }

    @Override
    public void onRefreshEnd() {
    }

    @Override
    public void loadMoreComment(List<Comment> comments) {
        comments.removeAll(feed.comments);
        feed.comments.addAll(comments);
        updateCommentView();
    }

    @Override
    public void updateCommentView() {
        commentsAdapter.clear();
        for (Comment comment : feed.comments) {
            commentsAdapter.add(comment.creator == null ? comment.text
                    : comment.creator.name + ": " + comment.text);
        }
    }

    @Override
    public void postCommentSuccess(Comment result, CommUser relatedUser) {
        updateCommentView();
    }
}
