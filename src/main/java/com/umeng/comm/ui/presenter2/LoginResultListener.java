/*
 * Callback for a login request that already has its user. It toggles the loading indicator and
 * lets LoginPresenter handle the result. On success it stores the user as the logged-in user,
 * calls onLoginSuccess and broadcasts the login.
 */
package com.umeng.comm.ui.presenter2;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.ui.utils.ListenerRegistry;

/**
 * 处理登录结果的回调
 * 
 */
class LoginResultListener implements Listeners.CommListener {
    final CommUser user;
    final LoginPresenter presenter;

    LoginResultListener(LoginPresenter presenter, CommUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onStart() {
        presenter.view.showLoading(true);
    }

    @Override
    public void onComplete(Object response) {
        handleLoginResult((Response) response);
    }

    /**
     * 处理登录结果
     */
    public void handleLoginResult(Response response) {
        // handleResult runs here once for every response.
        presenter.view.showLoading(false);
        LoginPresenter.handleResult(presenter, response);
        if (response.errCode == 0) {
            // 将用户信息添加到单例中
            CommConfig.getConfig().loginedUser = user;
            // onLoginSuccess runs after loginedUser is set, so anything it triggers can read the
            // new user from CommConfig; the broadcast comes last, after the user is already
            // stored.
            presenter.onLoginSuccess(response, user);
            // 发送广播通知其他页面
            ListenerRegistry.broadcastLoginUser(presenter.activity, user);
        }
    }
}
