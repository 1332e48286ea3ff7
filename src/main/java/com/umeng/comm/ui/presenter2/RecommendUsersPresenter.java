/*
 * Shows recommended users, scoped to a topic when one is given, in the list bound to a
 * ListDataView, and pages further through nextPageUrl. A user-follow listener is registered on
 * attach and unregistered on detach. fetchData and loadMore share handleResponse, which drops
 * users already shown and adds the rest at the front for a refresh or at the end for a further
 * page. follow and unfollow refuse the logged-in user and otherwise call the SDK.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ToggleButton;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.ListenerRegistry;
import com.umeng.comm.ui.utils.ListenerRegistry.UserFollowListener;
import com.umeng.comm.ui.presenter.DataPresenter;
import com.umeng.comm.ui.views.ListDataView;

import java.util.List;

/**
 * 该类主要管理推荐用户列表，
 * 
 */
public class RecommendUsersPresenter extends DataPresenter<List<CommUser>> {

	protected ListDataView view;
	
	protected String nextPageUrl;
	/**
	 * 用户关注的listener
	 */
	protected UserFollowListener userListener = new UserFollowReceiver(this);

	/**
	 * 当前话题
	 */
	private Topic topic;
	
	/**
	 * 标记RecommendUsersPresenter是否是第一次获取最新推荐用户数
	 */
	private boolean hasLoadedFirstPage;
    /**
     * 构造函数
     * @param view，继承自ListDataView的具体实现
     */
	public RecommendUsersPresenter(ListDataView view, Topic topic) {
	    this.view = view;
        this.topic = topic;
	}
	
	public RecommendUsersPresenter(ListDataView view) {
        this.view = view;
    }

    @Override
	public void attach(Context context) {
		super.attach(context);
		// Registration uses this.context, which super.attach has just set.
		ListenerRegistry.register(this.context, userListener);
	}

	@Override
	public void detach() {
		// Unregisters with the same context used to register; super.detach is not called here.
		ListenerRegistry.unregister(context, userListener);
	}

	@Override
	public void loadCache() {
		
	}
	
	/**
	 * 获取最新推荐用户数
	 */
	@Override
	public void fetchData() {
        // Without a topic (the constructor that takes none) the recommended users of the whole
        // community are fetched.
        FetchUsersListener listener = new FetchUsersListener(this);
        // HTTP API
        communitySdk.fetchActiveUsers(topic == null ? null : topic.id, listener);
	}

	/**
	 * 加载下一页推荐用户
	 */
	public void loadMore() {
		// No next url (none received yet, or past the last page) ends the refresh without a
		// request.
		if (TextUtils.isEmpty(nextPageUrl)) {
			view.onRefreshEnd();
			return;
		}
		// The false flag marks this reply as a further page, so handleResponse appends it.
		communitySdk.fetchNextPageData(nextPageUrl, FansResponse.class, new FetchUsersListener(this, false));
	}

	@Override
	public void finishRefresh() {
		view.onRefreshEnd();
	}

	/**
	 * 处理获取单页推荐用户返回的结果
	 * @param pageResp，返回值对象
	 * @param isRefresh，表示当前是否是首次获取推荐用户
	 */
	void handleResponse(FansResponse pageResp, boolean isRefresh) {
		// Failure toasts umeng_comm_load_failed; a null or empty list toasts
		// umeng_comm_no_recommend_user and leaves nextPageUrl as it is.
		if (pageResp.errCode != 0) {
			view.showToast(ResFinder.getString("umeng_comm_load_failed"));
		} else {
			List<CommUser> users = pageResp.result;
			if (users != null && users.size() != 0) {
				updatePageUrl(pageResp.nextPageUrl, isRefresh);
				List<CommUser> originUsers = view.getBindDataSource();
				// The bound list is changed in place: with [A,B] shown, a refresh returning [C,A]
				// becomes [C], giving [C,A,B]; a page returning [B,D] gives [A,B,D].
				users.removeAll(originUsers);
				// A refresh puts new users at the front; a further page is appended.
				if(isRefresh){
					originUsers.addAll(0, users);
				}else{
					originUsers.addAll(users);
					
				}
				// The adapter is told only after the bound list has changed.
				view.notifyDataSetChanged();
			} else {
				view.showToast(ResFinder.getString("umeng_comm_no_recommend_user"));
			}
		}
	}

	/**
	 * 更新每页的url
	 * @param nextPageUrl
	 * @param isRefresh
	 */
	private void updatePageUrl(String nextPageUrl, boolean isRefresh) {
		// A refresh sets the url only on the first page loaded with no url yet, so later refreshes
		// keep the paging position; each further page always replaces it, and an empty url ends
		// paging.
		if (isRefresh && TextUtils.isEmpty(this.nextPageUrl) && !hasLoadedFirstPage) {
			hasLoadedFirstPage = true;
			this.nextPageUrl = nextPageUrl;
		} else if (!isRefresh) {
			this.nextPageUrl = nextPageUrl;
		}
	}

    /**
     * 关注用户
     * @param user，被关注的用户
     * @param followBtn，关注按钮
     */
    public void follow(CommUser user, ToggleButton followBtn) {
        if (isSelf(user)) {
            // For the user's own id, the button's checked state is inverted again and no request
            // is sent; the same happens in unfollow.
            followBtn.setChecked(!followBtn.isChecked());
        } else {
            communitySdk.followUser(user, new FollowListener(this, followBtn, user));
        }
    }

    /**
     * 取消关注用户
     * @param user，被关注的用户
     * @param followButton，关注按钮
     */
    public void unfollow(CommUser user, ToggleButton followButton) {
        if (isSelf(user)) {
            followButton.setChecked(!followButton.isChecked());
        } else {
            communitySdk.cancelFollowUser(user, new UnfollowUserListener(this, followButton, user));
        }
    }

    /**
     * 判断该用户是否为当前用户
     * @return true，不允许用户点击关注或取消关注自己的id
     */
    private boolean isSelf(CommUser user) {
        // Needs a logged-in user in CommConfig; the toast is shown as part of the check.
        if (user.id.equals(CommConfig.getConfig().loginedUser.id)) {
            ToastMsg.showShortMsgByResName(context, "umeng_comm_no_follow_unfollow_myself");
            return true;
        }
        return false;
    }

	/**
	 * Replaces the paging url directly; updatePageUrl keeps a value set here on later refreshes.
	 */
	public void setNextPageUrl(String nextPageUrl) {
	    this.nextPageUrl = nextPageUrl;
	}
	
}
