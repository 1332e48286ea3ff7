/*
 * Default callback for LoginPresenter's login. It shows loading while the request runs. On success
 * it saves the login through LoginHelper, opens GuideActivity and finishes the current activity.
 * LoginPresenter.handleResult is then called for every response, successful or not.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.LoginHelper;
import com.umeng.comm.ui.activities.GuideActivity;

/**
 * {@link LoginPresenter}默认的登录回调
 * 
 */
class LoginListener implements Listeners.FetchListener {
    final CommUser user;
    final LoginPresenter presenter;

    LoginListener(LoginPresenter presenter, CommUser user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onComplete(Object response) {
        handleLogin((LoginResponse) response);
    }

    @Override
    public void onStart() {
        presenter.view.showLoading(true);
    }

    /**
     * 处理{@link LoginResponse}
     */
    public void handleLogin(LoginResponse response) {
        // Loading is hidden before any branch, so it never stays visible after a reply.
        presenter.view.showLoading(false);
        if (response.errCode == 0) {
            // 如果登录成功，需要将用户的登录信息保存到本地.
            LoginHelper.loginSuccess(presenter.activity, response.result,
                    user.source);
            // 跳转到引导页
            Intent guideIntent = new Intent(presenter.activity, GuideActivity.class);
            presenter.activity.startActivity(guideIntent);
            // Finishing removes the login screen, so back navigation from the guide does not
            // return to it.
            presenter.activity.finish();
        }
        LoginPresenter.handleResult(presenter, response);
    }
}
