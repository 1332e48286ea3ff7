package com.umeng.comm.ui.presenter2;

import android.app.Activity;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.presenter.BasePresenter;
import com.umeng.comm.ui.views.LoadingView;

/**
 * 登录社区
 */
public class LoginPresenter extends BasePresenter {

    LoadingView view;

    Activity activity;

    public LoginPresenter(Activity activity, LoadingView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 登录页的登录：成功后保存登录用户，打开引导页并关闭登录页
     */
    public void login(CommUser user) {
        communitySdk.login(user, new LoginListener(this, user));
    }

    /**
     * 在当前页登录：成功后设为登录用户，通知其他页面，再调用onLoginSuccess
     */
    public void loginToCommunity(CommUser user) {
        communitySdk.login(user, new LoginResultListener(this, user));
    }

    /**
     * 登录失败时提示用户
     */
    static void handleResult(LoginPresenter presenter, Response response) {
        if (response.errCode != 0) {
            ToastMsg.showShortMsgByResName(presenter.activity, "umeng_comm_login_failed");
        }
    }

    /**
     * loginToCommunity成功后调用，子类可在此继续
     */
    protected void onLoginSuccess(Response response, CommUser user) {
    }
}
