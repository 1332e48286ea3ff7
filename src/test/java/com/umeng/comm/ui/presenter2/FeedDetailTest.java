package com.umeng.comm.ui.presenter2;

import static com.umeng.comm.ui.presenter2.Community.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.ui.views.CommentView;
import com.umeng.comm.ui.views.CountsView;
import com.umeng.comm.ui.views.LikeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Feed detail: comments and likes from the cache then the server, paging, replies, likes, comment actions. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailTest {
    final Community c = new Community();
    final CommUser me = c.login("me");
    final CommUser bob = c.user("bob");
    final FeedItem feed = c.feed(bob, "hello");
    final Community.View view = new Community.View(CountsView.class, LikeView.class, CommentView.class);

    FeedDetailPresenter open(FeedItem item) {
        FeedDetailPresenter presenter = new FeedDetailPresenter(view.as(CountsView.class),
                view.as(LikeView.class), view.as(CommentView.class), item);
        presenter.attach(c.activity);
        return presenter;
    }

    static List<String> texts(List<Comment> comments) {
        List<String> texts = new ArrayList<String>();
        for (Comment comment : comments) {
            texts.add(comment.text);
        }
        return texts;
    }

    @Test
    public void loadsCommentsAndLikesFromCacheThenServer() {
        c.comment(feed, bob, "first");
        c.comment(feed, me, "second");
        Like like = new Like();
        like.id = "like-bob";
        like.creator = bob;
        c.sdk.likes.put(feed.id, new ArrayList<Like>(Arrays.asList(like)));
        open(feed.clone());
        idle();
        c.comment(feed, bob, "third");
        view.calls.clear();
        FeedItem again = feed.clone();
        again.comments.clear();
        again.likes.clear();
        open(again);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList("second", "first"), texts(again.comments));
        idle();
        assertEquals(Arrays.asList("third", "second", "first"), texts(again.comments));
        assertEquals(Arrays.asList(like), again.likes);
        assertEquals(Arrays.asList("updateCommentView", "updateLikeView ", "updateLikeView ",
                "onRefreshEnd", "onRefreshEnd", "updateCommentView"), view.calls);
    }

    @Test
    public void loadsMoreCommentsUntilNoneAreLeft() {
        c.sdk.pageSize = 2;
        c.comment(feed, bob, "1");
        c.comment(feed, bob, "2");
        c.comment(feed, bob, "3");
        FeedDetailPresenter presenter = open(feed.clone());
        idle();
        assertEquals(Arrays.asList("3", "2"), texts(presenter.feed.comments));
        view.calls.clear();
        presenter.loadMoreComments();
        idle();
        assertEquals(Arrays.asList("loadMoreComment ArrayList", "onRefreshEnd"), view.calls);
        view.calls.clear();
        presenter.loadMoreComments();
        idle();
        assertEquals(Arrays.asList("onRefreshEnd"), view.calls);

        presenter.commentPageUrl = "gone";
        presenter.loadMoreComments();
        idle();
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesLikesAndUnlikes() {
        FeedDetailPresenter presenter = open(feed);
        idle();
        view.calls.clear();
        presenter.replyComment("hi", bob, null);
        idle();
        assertEquals(Arrays.asList("postCommentSuccess Comment CommUser"), view.calls);
        Comment reply = feed.comments.get(0);
        assertEquals(Arrays.asList("hi", bob, me), Arrays.asList(reply.text, reply.replyUser, reply.creator));
        assertEquals(1, feed.commentCount);
        assertTrue(c.sdk.comments.get(feed.id).contains(reply));

        view.calls.clear();
        presenter.addLike("me");
        idle();
        assertEquals(Arrays.asList("like true", "updateLikeView 1"), view.calls);
        String likeId = feed.likes.get(0).id;
        assertEquals(me, c.sdk.likes.get(feed.id).get(0).creator);
        view.calls.clear();
        presenter.cancelLike(likeId);
        idle();
        assertEquals(Arrays.asList("like false", "updateLikeView 0"), view.calls);
        assertTrue(c.sdk.likes.get(feed.id).isEmpty());

        // Logged out, a like and a reply fail.
        CommConfig.getConfig().loginedUser = new CommUser();
        view.calls.clear();
        presenter.addLike("me");
        presenter.replyComment("again", null, null);
        idle();
        assertEquals(Arrays.asList("like false"), view.calls);
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, feed.comments.size());
    }

    /** Opens a comment's action dialog, checks its one button, presses it and confirms. */
    static void act(FeedDetailPresenter presenter, Comment comment, String button, String question) {
        presenter.showCommentActions(comment);
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        Button action = (Button) content.getChildAt(0);
        assertEquals(button, action.getText().toString());
        action.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void deletesOwnCommentsAndReportsOthers() {
        Comment mine = c.comment(feed, me, "mine");
        Comment bobs = c.comment(feed, bob, "bob's");
        FeedDetailPresenter presenter = open(feed);
        idle();
        view.calls.clear();
        act(presenter, mine, "删除", "确定删除这条评论吗？");
        assertEquals(Arrays.asList("onCommentDeleted Comment"), view.calls);
        assertFalse(feed.comments.contains(mine));
        assertFalse(c.sdk.comments.get(feed.id).contains(mine));
        assertEquals(1, feed.commentCount);

        act(presenter, bobs, "举报", "确定举报这条评论吗？");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        act(presenter, bobs, "举报", "确定举报这条评论吗？");
        assertEquals("你已经举报过了", ShadowToast.getTextOfLatestToast());

        // A comment gone from the server can't be deleted.
        c.sdk.comments.get(feed.id).clear();
        view.calls.clear();
        CommentPresenter.deleteComment(presenter.commentPresenter, bobs);
        idle();
        assertEquals("删除评论失败", ShadowToast.getTextOfLatestToast());
        assertTrue(view.calls.isEmpty());
    }
}
