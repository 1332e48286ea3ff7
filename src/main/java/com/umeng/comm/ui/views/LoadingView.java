/*
 * Lets callers show or hide one loading indicator.
 */
package com.umeng.comm.ui.views;

/**
 *  负责显示加载的loading...
 *
 */
public interface LoadingView {
	public void showLoading(boolean show);
}
