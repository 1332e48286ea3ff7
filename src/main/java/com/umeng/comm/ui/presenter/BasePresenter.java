/*
 * Base state for presenters: the constructor takes the shared DatabaseAPI instance, attach stores
 * the context and the community SDK obtained for it, and detach drops the context again.
 */
package com.umeng.comm.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 *  所有Presenter的基类，如果自定义Presenter，需要继承这个类
 * */
public abstract class BasePresenter {
    /**
     * 对应的上下文
     */
	public Context context;

    /**
     * CommunitySDK
     */
	public CommunitySDK communitySdk;

	/**
	 * 数据库操作的api
	 */
	public DatabaseAPI databaseApi;
	
    /**
     * 构造函数，初始化数据库操作的api
     */
	public BasePresenter() {
        super();
        // Fetched once per presenter at construction, so databaseApi can be used before attach.
        this.databaseApi = DatabaseAPI.getInstance();
	}

	/**
	 * 生命周期中的onCreate，初始化上下文和SDK
	 * @param context
	 */
	public void attach(Context context) {
        this.context = context;
        // Fields are public, so subclasses and the listener classes reach context and communitySdk
        // directly once attach has run.
        this.communitySdk = CommunityFactory.getCommSDK(context);
    }

	/**
	 * 生命周期中的onDetach
	 */
    public void detach() {
        // Only context is cleared; communitySdk and databaseApi stay set.
        this.context = null;
    }

    /**
     * 当前Presenter对应的Activity是否存活，如果finish则返回false，否则返回true
     * @return
     */
	public boolean isAlive() {
        // Only an Activity context can count as alive; null or a non-Activity context such as an
        // Application context gives false.
        if(context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return false;
            }
            return true;
        }
        return false;
	}
    
}
