/*
 * Holds the widgets of one row in an active-user list, with a round avatar, name, follow toggle,
 * gender icon, message text and outer layout. getItemLayout names the row layout by resource name,
 * and initWidgets finds each view by its resource id through ResFinder. It stores each view in a
 * public field for an adapter to fill, and the fields stay null until initWidgets has run.
 */
package com.umeng.comm.ui.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.widgets.RoundImageView;

public class ActiveUserViewHolder extends ViewHolder{
    
    //圆头像
    public RoundImageView mImageView;
    //用户名
    public TextView mUserNameTextView;
    //关注
    public ToggleButton mToggleButton;
    //性别
    public ImageView mGenderImageView;
    //评论信息
    public TextView mMsgFansTextView;
    //最外层View
    public View mView;

    @Override
    protected int getItemLayout() {
        return ResFinder.getLayout("umeng_comm_active_user_item");
    }

    @Override
    protected void initWidgets() {
        // Each cast assumes the layout gives that id a view of this type; a mismatch throws
        // ClassCastException.
        mImageView = (RoundImageView)findViewById(ResFinder.getId("umeng_comm_active_user_icon"));
        mUserNameTextView = (TextView)findViewById(ResFinder.getId("umeng_comm_active_user_name"));
        mToggleButton = (ToggleButton)findViewById(ResFinder.getId("umeng_comm_active_user_togglebutton"));
        mGenderImageView = (ImageView)findViewById(ResFinder.getId("umeng_comm_active_user_gender"));
        mMsgFansTextView = (TextView)findViewById(ResFinder.getId("umeng_comm_active_user_msg"));
        mView = findViewById(ResFinder.getId("umeng_comm_active_user_layout"));
    }

}
