/*
 * Declares the cache-loading, state-restoring and data-fetching calls of a UI presenter.
 */
package com.umeng.comm.ui.presenter;

import android.os.Bundle;

/**
 * UI模块Presenter的生命周期接口
 * 
 */
public interface PresenterLifecycle {
    
    void loadCache();
    
    void restoreState(Bundle savedInstanceState);
    
    void fetchData();
}
