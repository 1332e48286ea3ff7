/*
 * Runs after a login check: on failure it shows the login-failed toast, otherwise it opens
 * UserInfoActivity for the given user, or the logged-in user when none was given.
 */
package com.umeng.comm.ui.presenter2;

import android.content.Intent;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.activities.UserInfoActivity;

/**
 * 进入用户详情页面
 * 
 */
class OpenUserInfoListener extends Listeners.SimpleFetchListener {

    final FeedOpenPresenter owner;
    final CommUser user;
    final String typeClass;
    OpenUserInfoListener(FeedOpenPresenter owner, CommUser user, String typeClass) {
        this.owner = owner;
        this.user = user;
        this.typeClass = typeClass;
    }

    @Override
    public void onComplete(Object response) {
        handleLoginResponse((LoginResponse)response);
    }
    public void handleLoginResponse(LoginResponse loginResponse) {
        if (loginResponse.errCode != 0) {
            ToastMsg.showShortMsgByResName(owner.context, "umeng_comm_login_failed");
        } else {
            Intent intent = new Intent(owner.context, UserInfoActivity.class);
            if (user == null) {
                // A null user stands for the current user, read from CommConfig at the moment the
                // reply arrives.
                intent.putExtra("user", CommConfig.getConfig().loginedUser);
            } else {
                intent.putExtra("user", user);
            }
            // typeClass is passed on unchanged under "type_class" and may be null.
            intent.putExtra("type_class", typeClass);
            owner.context.startActivity(intent);
        }
    }
}
