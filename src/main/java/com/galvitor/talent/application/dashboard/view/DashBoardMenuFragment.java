/*
 * Shows the full calculator menu as a sticky-header list built from a private copy of
 * DashBoardManager's items, with search, feedback, settings and back controls. DashBoardManager
 * sends ACTION_UPDATE_LIST and sets its updated flag when a calculator is added, renamed or
 * removed. The copy is refilled when that broadcast arrives while resumed, or on resume if the
 * flag is still set. The small listener classes in this package call back into handleItemClick and
 * filterItems. A picked calculator opens inside DashBoardActivity directly; from the separate menu
 * activity it is handed over through the manager.
 */
package com.galvitor.talent.application.dashboard.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.application.cordova.view.CordovaActivity;
import com.galvitor.talent.application.cordova.view.CordovaCalcActivity;
import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.dashboard.view.adapter.DashBoardMenuAdapter;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.support.Analytics;
import com.galvitor.talent.common.support.AppSettings;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.puntek.calculator.R;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * InflateParams is suppressed because onCreateView inflates its layout with a null root.
 */
@SuppressLint("InflateParams")
public class DashBoardMenuFragment extends SlideFragment implements AdapterView.OnItemClickListener
{
    /**
     * 更新九宫格列表数据的广播动作
     */
    public static final String ACTION_UPDATE_LIST = DashBoardMenuFragment.class.getName() + ".SEND_BROADCAST_ACTION_UPDATE_LIST";
    
    private StickyListHeadersListView listView;
    
    private TextView feedbackView;
    
    private TextView settingView;
    
    private Button backButton;
    
    /**
     * Copy of the manager's list, given to the adapter at creation. refreshItems refills it in
     * place, and filterItems uses it as the unfiltered source.
     */
    private List<ImageTextItem> menuItems;
    
    private DashBoardMenuAdapter adapter;
    
    /**
     * Non-null only between registerUpdateReceiver and unregisterUpdateReceiver, that is, while
     * the fragment is resumed.
     */
    private BroadcastReceiver receiver;
    
    /**
     * Package-private so that SearchTextWatcher can read the current query.
     */
    EditText searchEdit;
    
    ImageView moreTip;
    
    private TextWatcher searchWatcher = new SearchTextWatcher(this);
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dashboard_menu_fragment, null);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The items are copied, not shared, so a change in the manager shows here only after
        // refreshItems runs.
        this.menuItems = new ArrayList<ImageTextItem>();
        this.menuItems.addAll(DashBoardManager.getInstance().getMenuItems());
        this.adapter = new DashBoardMenuAdapter(this.getActivity(), menuItems);
        this.listView = (StickyListHeadersListView) this.getView().findViewById(R.id.dashboard_menu_fragment_list);
        this.listView.setAdapter(this.adapter);
        this.feedbackView = (TextView) this.getView().findViewById(R.id.dashbard_menu_feedback_view);
        this.feedbackView.setOnClickListener(new FeedbackClickListener(this));
        this.adapter.setOnMenuItemClickListener(new MenuItemClickListener(this));
        this.settingView = (TextView) this.getView().findViewById(R.id.dashbard_menu_setting_view);
        this.settingView.setOnClickListener(new SettingClickListener(this));
        this.backButton = (Button) this.getView().findViewById(R.id.dashboard_menu_fragment_title_bar_back_button);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.listView.setOnScrollListener(new ListScrollListener(this));
        this.searchEdit = (EditText) this.getView().findViewById(R.id.dashboard_menu_fragment_search_edittext);
        this.searchEdit.addTextChangedListener(this.searchWatcher);
        this.moreTip = (ImageView) this.getView().findViewById(R.id.dashbard_menu_more_calc_tip);
        if (AppSettings.isShowMoreCalcTip()) // 如果更多计算器的消息提示条目不需要显示
        {
            this.moreTip.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // The receiver exists only while resumed. A change made while paused is caught by the
        // manager's updated flag, which is checked next.
        this.registerUpdateReceiver();
        if (DashBoardManager.getInstance().isUpdated()) // 如果计算器管理类中有数据更新
        {
            this.refreshItems();
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with the registration in onResume, so each registration is undone exactly once.
        this.unregisterUpdateReceiver();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes the manager's full list, not the adapter's possibly filtered items.
        ImageTextItem item = DashBoardManager.getInstance().getMenuItem(position);
        this.handleItemClick(item);
    }
    
    /**
     * 刷新条目数据
     */
    private void refreshItems()
    {
        // The list is refilled rather than reassigned, so the object passed to the adapter in
        // onActivityCreated stays the one that changes.
        this.menuItems.clear();
        this.menuItems.addAll(DashBoardManager.getInstance().getMenuItems());
        this.adapter.notifyDataSetChanged();
    }
    
    /**
     * 注册广播接收器
     */
    private void registerUpdateReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_LIST);
        this.receiver = new UpdateReceiver();
        // A new receiver is created on each call, so calls must alternate with
        // unregisterUpdateReceiver, as onResume and onPause do.
        this.getActivity().registerReceiver(this.receiver, filter);
    }
    
    /**
     * 解除广播接收器的注册
     */
    private void unregisterUpdateReceiver()
    {
        // A null receiver means nothing is registered, so a repeated call does nothing.
        if (this.receiver != null)
        {
            this.getActivity().unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
    
    /**
     * 打开计算器
     * 
     * @param fragment 计算器片段
     * @param tag 计算器标签
     */
    private void openFragment(final SlideFragment fragment, String tag)
    {
        // The activity is null once the fragment is detached, and then nothing opens.
        Activity activity = this.getActivity();
        if (activity != null)
        {
            // DashBoardActivity swaps the fragment itself. Any other host hands the pick over to
            // the manager and then closes.
            if (activity instanceof DashBoardActivity) // 如果当前Activity是首页大平板
            {
                ((DashBoardActivity) activity).showFragmentWhenOpened(fragment, tag);
            }
            else // 如果当前Activity是计算器菜单Activity
            {
                // The chosen fragment and its title wait in the manager; DashBoardActivity shows
                // them when it resumes.
                DashBoardManager.getInstance().setPickedItem(new ImageTextItem(tag, String.valueOf(activity.getTitle()), 0, fragment));
                // The title stored just above is the one that handleItemClick set from the item's
                // screen title. The transition override right after finish replaces the default
                // exit animation.
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_from_left);
            }
        }
    }
    
    /**
     * 处理条目点击事件
     * 
     * @param item 条目数据
     */
    void handleItemClick(ImageTextItem item)
    {
        // A non-null slide fragment marks a native calculator. Only then is the host title changed
        // and the fragment opened, with the item's label as its tag.
        SlideFragment fragment = item.getSlideConfig();
        if (fragment != null) // 各种计算器
        {
            String title = item.getScreenTitle();
            getActivity().setTitle(title);
            this.openFragment(fragment, item.getLabel());
        }
        else if(this.getString(R.string.dashboard_back_item_feed_back).equals(item.getLabel())) // 反馈
        {
            // Reached only for an item with no fragment whose label equals the feedback string
            // resource.
            new FeedbackAgent(this.getActivity()).startFeedbackActivity();
        } 
        else if ("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA".equals(item.getLabel())) // Cordova的H5计算器条目
        {
            // The Cordova activity receives the item's screen title, and the item's extra data as
            // its URL.
            Intent intent = new Intent(this.getActivity(), CordovaActivity.class);
            intent.putExtra(CordovaActivity.EXTRA_KEY_TITLE, item.getScreenTitle());
            intent.putExtra(CordovaActivity.EXTRA_KEY_URL, item.getExtraData());
            this.startActivity(intent);
            // Both Cordova branches count usage only for the hot items.
            if (DashBoardActivity.CATEGORY_CORDOVA_ID == item.getSortKey()) // 热门计算的条目需要统计使用情况
            {
                // Usage is tracked by title rather than label, because every item in this branch
                // has the same fixed label.
                Analytics.getInstance().trackH5HotCalcUsage(item.getTitle());
            }
            if (item.hasNewBadge()) // 如果该条目带有消息提示
            {
                item.setNewBadge(false); // 取消消息提示
                AppSettings.setBooleanByKey(false, item.getNewFlagKey()); // 设置该条目已读
                this.adapter.notifyDataSetChanged(); // 刷新条目数据
            }
        } 
        else if ("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA".equals(item.getLabel())) // Cordova的Native计算器条目
        {
            // This branch mirrors the one above but launches CordovaCalcActivity. The usage
            // tracking and badge clearing repeat unchanged.
            Intent intent = new Intent(this.getActivity(), CordovaCalcActivity.class);
            intent.putExtra(CordovaCalcActivity.EXTRA_KEY_TITLE, item.getScreenTitle());
            intent.putExtra(CordovaCalcActivity.EXTRA_KEY_URL, item.getExtraData());
            this.startActivity(intent);
            if (DashBoardActivity.CATEGORY_CORDOVA_ID == item.getSortKey()) // 热门计算的条目需要统计使用情况
            {
                Analytics.getInstance().trackH5HotCalcUsage(item.getTitle());
            }
            if (item.hasNewBadge()) // 如果该条目带有消息提示
            {
                item.setNewBadge(false); // 取消消息提示
                AppSettings.setBooleanByKey(false, item.getNewFlagKey()); // 设置该条目已读
                this.adapter.notifyDataSetChanged(); // 刷新条目数据
            }
        }
        // This runs after whichever branch ran, and also when none matched, so one item can both
        // open something and fire its callback.
        if (item.getCallback() != null) // 如果该条目包含回调事件
        {
            item.getCallback().onAction(); // 调用回调方法
        }
    }
    
    /**
     * 过滤条目数据
     * 
     * @param prefix 搜索字符串
     */
    void filterItems(String prefix)
    {
        // An empty query restores the whole unfiltered copy.
        if (StringUtils.isEmpty(prefix)) // 如果搜索字符串为空
        {
            this.adapter.setItems(menuItems);
        }
        else // 如果搜索字符串不为空
        {
            List<ImageTextItem> matches = new ArrayList<ImageTextItem>();
            // Any case-sensitive substring of the title counts as a match: a query of "loan" keeps
            // a title "Car loan" but not "Loan rate".
            for (ImageTextItem item : this.menuItems) // 遍历全部条目数据
            {
                // 只保留匹配条目
                if (item.getTitle().contains(prefix))
                {
                    matches.add(item);
                }
            }
            if (matches.size() > 0) // 如果搜索结果不为空
            {
                this.adapter.setItems(matches);
            }
            else // 如果搜索结果为空
            {
                // With no match the adapter is not given a new list, so it keeps showing the
                // previous results while the toast appears.
                Toast.makeText(this.getActivity(), "没查到相关计算器，换个关键词试试吧~", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * 刷新列表数据的广播接收器
     */
    private class UpdateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (ACTION_UPDATE_LIST.equals(action)) // 如果动作是需要刷新列表数据
            {
                DashBoardMenuFragment.this.refreshItems();
                // Clearing the flag here stops the next onResume from refreshing a list that is
                // already current.
                DashBoardManager.getInstance().clearUpdated();
            }
        }
    }
}
