/*
 * Hosts DashBoardMenuFragment as a separate activity, which is the non-DashBoardActivity branch
 * that BackClickListener and the fragment's openFragment handle. The launching intent decides
 * whether the screen slides in from the left or appears with no animation. Going back slides it
 * out the other way.
 */
package com.galvitor.talent.application.dashboard.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvitor.talent.common.activity.BaseFragmentActivity;
import com.puntek.calculator.R;

/**
 * 计算器菜单Activity
 * 
 */
public class DashBoardMenuActivity extends BaseFragmentActivity
{
    /**
     * 是否需要显示过渡动画的键值
     */
    public static String EXTRA_KEY_NEED_TRANSITION = DashBoardMenuActivity.class.getName() + ".EXTRA_KEY_NEED_TRASITION";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // A missing extra defaults to true, so a caller must pass false to skip the entrance
        // animation.
        if (this.getIntent().getBooleanExtra(EXTRA_KEY_NEED_TRANSITION, true)) // 如果需要显示过渡动画
        {
            this.overridePendingTransition(R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_from_right);
        }
        else // 如果不需要显示过渡动画
        {
            this.overridePendingTransition(0, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment()
    {
        return new DashBoardMenuFragment();
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // This is applied right after super.onBackPressed, which finishes the activity in the
        // default case, so this exit animation takes the place of the default one.
        this.overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_from_left);
    }
}
