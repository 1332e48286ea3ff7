package com.umeng.comm.ui.presenter2;

import static com.umeng.comm.ui.presenter2.Community.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.ui.activities.GuideActivity;
import com.umeng.comm.ui.views.AlbumView;
import com.umeng.comm.ui.views.LoadingView;
import com.umeng.comm.ui.views.UnreadMessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Login, the unread-message count and a user's album. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    final Community c = new Community();
    final Community.View view = new Community.View(LoadingView.class, UnreadMessageView.class);
    final List<CommUser> loggedIn = new ArrayList<CommUser>();
    final LoginPresenter presenter = new LoginPresenter(c.activity, view.as(LoadingView.class)) {
        @Override
        protected void onLoginSuccess(Response response, CommUser user) {
            loggedIn.add(user);
        }
    };

    {
        presenter.attach(c.activity);
    }

    CommUser newcomer(String id) {
        CommUser user = new CommUser();
        user.id = id + "-" + ++Community.serial;
        user.name = id;
        return user;
    }

    @Test
    public void logsInThenGuides() {
        CommUser ann = newcomer("ann");
        presenter.login(ann);
        idle();
        assertEquals(Arrays.asList("showLoading true", "showLoading false"), view.calls);
        assertSame(c.sdk.users.get(ann.id), CommConfig.getConfig().loginedUser);
        assertTrue(c.activity.isFinishing());
        Intent guide = shadowOf(c.activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        FeedOpenTest.content(guideScreen.findViewById(android.R.id.content)).getChildAt(1).performClick();
        assertTrue(guideScreen.isFinishing());
    }

    @Test
    public void failedLoginSaysSoOnce() {
        CommUser bob = newcomer("bob");
        c.sdk.unusableUsers.add(bob.id);
        presenter.login(bob);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        presenter.loginToCommunity(bob);
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(c.activity.isFinishing());
        assertTrue(loggedIn.isEmpty());

        CommUser carl = newcomer("carl");
        presenter.loginToCommunity(carl);
        idle();
        assertEquals(Arrays.asList(carl), loggedIn);
        assertSame(carl, CommConfig.getConfig().loginedUser);
        assertFalse(c.activity.isFinishing());
    }

    @Test
    public void fetchesUnreadCountOnlyWhenLoggedIn() {
        new UnreadCountPresenter(view.as(UnreadMessageView.class)).attach(c.activity);
        c.login("me");
        c.sdk.unreadCount.atCount = 3;
        new UnreadCountPresenter(view.as(UnreadMessageView.class)).attach(c.activity);
        idle();
        assertEquals(Arrays.asList("onFetchUnReadMsg MessageCount"), view.calls);
    }

    @Test
    public void loadsAlbumAndItsNextPage() {
        c.login("me");
        List<AlbumItem> album = new ArrayList<AlbumItem>();
        for (String names : new String[] {"a b", "c", "b d"}) {
            AlbumItem item = new AlbumItem();
            for (String name : names.split(" ")) {
                ImageItem image = new ImageItem();
                image.originImageUrl = name;
                item.images.add(image);
            }
            album.add(item);
        }
        c.sdk.albums.put("album", album);
        c.sdk.pageSize = 2;
        final List<String> shown = new ArrayList<String>();
        final List<ImageItem> dataSet = new ArrayList<ImageItem>();
        AlbumPresenter albums = new AlbumPresenter("album", new AlbumView() {
            @Override
            public void fetchedAlbums(List<ImageItem> itemList) {
                dataSet.addAll(itemList);
                for (ImageItem image : itemList) {
                    shown.add(image.originImageUrl);
                }
                shown.add("|");
            }

            @Override
            public List<ImageItem> getAdapterDataSet() {
                return dataSet;
            }
        });
        albums.attach(c.activity);
        idle();
        albums.loadNextPage();
        idle();
        albums.loadNextPage();
        idle();
        assertEquals(Arrays.asList("a", "b", "c", "|", "d", "|"), shown);
    }
}
