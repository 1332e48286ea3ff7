/*
 * Drives a feed detail screen around one FeedItem, whose comment and like actions go to a
 * CommentPresenter and a LikePresenter that are built around the same feed. loadCache reads
 * comments and likes from the database and fetchData requests them over the network; each reply
 * arrives in its own listener class, which merges the items into feed.comments or feed.likes,
 * sorts the comments, updates the views and, for network replies, writes the new items back.
 * Comment paging runs through commentPageUrl: the first successful network page sets it, and
 * loadMoreComments advances it. setFeed keeps the feed in step across all three presenters.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.views.CommentView;
import com.umeng.comm.ui.views.CountsView;
import com.umeng.comm.ui.views.LikeView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 该类主要管理Feed详情内容，包括点赞处点赞用户列表，下面的评论列表，
 * 用户的点赞和取消点赞等操作，用户增加评论
 */
public class FeedDetailPresenter extends FeedListPresenter {
    /**
     * 评论列表view
     */
    CommentView commentView;
    /**
     * 点赞列表view
     */
    LikeView likeView;
    /**
     * 微博详情view
     */
    CountsView feedView;
    /**
     * 当前微博的贴
     */
    FeedItem feed;
    /**
     * feed评论的Presenter
     */
    CommentPresenter commentPresenter;
    /**
     * feed点赞的Presenter
     */
    LikePresenter likePresenter;

    /**
     * 评论列表分页刷新url
     */
    String commentPageUrl;

    /**
     * 是否是评论列表第一页
     */
    volatile AtomicBoolean firstPageFlag = new AtomicBoolean(true);
    /**
     * 评论列表比较器
     */
    protected Comparator<Comment> commentComparator = new CommentComparator(this);

    /**
     * The sub-presenters get the feed here; with a null feed, setFeed must run before loadCache or
     * fetchData, since both read the feed's id.
     */
    public FeedDetailPresenter(CountsView feedView, LikeView likeView, CommentView commentView,
            FeedItem feed) {
        this.feedView = feedView;
        this.likeView = likeView;
        this.commentView = commentView;

        this.feed = feed;

        this.commentPresenter = new CommentPresenter(this.commentView, this.feed);
        this.likePresenter = new LikePresenter(this.likeView);
        this.likePresenter.setFeed(this.feed);
    }

    public FeedDetailPresenter(Context context, CountsView feedView, LikeView likeView,
            CommentView commentView) {
        // Starts with no feed, so setFeed is required before any loading.
        this(feedView, likeView, commentView, null);
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // Each sub-presenter is attached on its own to the same context, giving it its own context
        // and SDK fields.
        this.commentPresenter.attach(context);
        this.likePresenter.attach(context);
    }

    public void setFeedView(CountsView feedView) {
        this.feedView = feedView;
    }

    public void setFeed(FeedItem feed) {
        this.feed = feed;
        // Updating all three keeps replies, likes and the lists on a single feed; setting only the
        // field would leave the sub-presenters on the old one.
        this.commentPresenter.setFeed(feed);
        this.likePresenter.setFeed(feed);
    }

    /**
     * 从HTTP中获取点赞用户列表
     */
    private void fetchLikes() {
        FetchLikesListener listener = new FetchLikesListener(this);
        // Asynchronous; FetchLikesListener merges the reply into feed.likes and then calls
        // saveLikesToDb.
        communitySdk.fetchFeedLikes(feed.id, listener);
    }

    /**
     * 保存点赞用户到数据库中
     * 
     * @param likes 点赞用户列表
     */
    void saveLikesToDb(List<Like> likes) {
        // The list only gates the write: what gets stored is the feed and the likes it now holds,
        // which the listener has already merged.
        if (!CommonUtils.isListEmpty(likes)) {
            databaseApi.getFeedDBAPI().saveFeedToDB(feed);
            databaseApi.getLikeDBAPI().saveLikesToDB(feed);
        }
    }

    /**
     * 从HTTP中获取评论列表
     */
    private void fetchComments() {
        FetchCommentsListener listener = new FetchCommentsListener(this);
        // Asynchronous; FetchCommentsListener sets the first commentPageUrl and merges the
        // comments.
        communitySdk.fetchFeedComments(feed.id, listener);
    }

    /**
     * 分页加载评论列表
     */
    public void loadMoreComments() {
        // A null or empty url means no page is known yet or the last page was reached, so the
        // refresh ends without a request.
        if (TextUtils.isEmpty(commentPageUrl)) {
            commentView.onRefreshEnd();
            return;
        }
        LoadMoreCommentsListener listener = new LoadMoreCommentsListener(this);
        // The page is parsed as a CommentResponse, and LoadMoreCommentsListener replaces
        // commentPageUrl with the next one.
        communitySdk.fetchNextPageData(commentPageUrl, CommentResponse.class,
                listener);

    }

    /**
     * 保存评论列表到数据库中
     */
    void saveCommentsToDb(List<Comment> comments) {
        if (!CommonUtils.isListEmpty(comments)) {
            // As with likes, the feed row is written before its comments, and an empty list writes
            // nothing.
            databaseApi.getFeedDBAPI().saveFeedToDB(feed);
            databaseApi.getCommentAPI().saveCommentsToDB(feed);
        }
    }

    /**
     * 回复评论
     */
    public void replyComment(String content, CommUser replyUser, String imagePath) {
        commentPresenter.replyComment(content, replyUser, imagePath);
    }

    /**
     * 显示评论的删除或举报操作
     */
    public void showCommentActions(Comment comment) {
        commentPresenter.showCommentActions(comment);
    }

    /**
     * 增加喜欢
     * 
     * @param userName
     */
    public void addLike(String userName) {
        likePresenter.addLike(userName);
    }

    /**
     * 取消喜欢
     */
    public void cancelLike(String id) {
        likePresenter.cancelLike(id);
    }

    private void loadLikesFromDb() {
        LoadLikesFromDbListener listener = new LoadLikesFromDbListener(this);
        // The database read reports back through LoadLikesFromDbListener, which merges without
        // duplicates.
        databaseApi.getLikeDBAPI().loadLikesFromDB(feed, listener);
    }

    private void loadCommentsFromDb() {
        databaseApi.getCommentAPI().loadCommentsFromDB(feed.id,
                new LoadCommentsFromDbListener(this));
    }

    final void sortComments() {
        // Sorts feed.comments in place; each listener calls this after merging and before it
        // updates the comment view.
        Collections.sort(feed.comments, commentComparator);
    }

    @Override
    public void fetchData() {
        // Both requests start together and finish in any order, each touching its own list.
        fetchLikes();
        fetchComments();
    }

    @Override
    public void loadCache() {
        // Cached comments and likes are read in this order; both readers merge, so a network reply
        // arriving first is not doubled.
        loadCommentsFromDb();
        loadLikesFromDb();
    }

}
