/*
 * Callbacks a comment screen implements so that loading, posting and deleting comments can update
 * its list and count. A posted comment arrives together with the user it relates to.
 */
package com.umeng.comm.ui.views;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;

import java.util.List;

/**
 * 评论界面
 *
 */
public interface CommentView{
	
	/**
	 * 无数据
	 */
	public void showCommentLayout(int listDataSize, Comment comment);
	
	/**
	 * 评论删除成功
	 * @param comment
	 */
	public void onCommentDeleted(Comment comment);
	
	/**
	 * Called when a comment refresh finishes, so the screen can stop its refresh indicator.
	 */
	public void onRefreshEnd();
	/**
	 * 加载更多评论时被执行
	 * @param comments
	 */
	public void loadMoreComment(List<Comment> comments);
	
	
	/**
	 * 更新评论数量
	 */
	public void updateCommentView();

	/**
	 * 评论成功
	 * @param result
	 */
	public void postCommentSuccess(Comment result, CommUser relatedUser);
	
}
