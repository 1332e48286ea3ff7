package com.galvitor.talent.application.dashboard;

import android.content.Intent;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.application.dashboard.view.DashBoardMenuFragment;
import com.galvitor.talent.application.equation.view.EquationInputVariableFragment;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.common.util.CollectionUtils;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.puntek.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格管理类
 * 
 */
public class DashBoardManager
{
    /**
     * 单一实例
     */
    private static DashBoardManager instance;
    
    /**
     * 九宫格数据是否已更新
     */
    private boolean updated = false;
    
    /**
     * 九宫格数据列表
     */
    private List<ImageTextItem> menuItems = new ArrayList<ImageTextItem>();
    
    /**
     * 热门计算条目列表
     */
    private List<ImageTextItem> hotItems = new ArrayList<ImageTextItem>();
    
    /**
     * 计算器菜单Activity中选中、等待首页显示的计算器
     */
    private ImageTextItem pickedItem;
    
    /**
     * 私有的构造函数
     */
    private DashBoardManager()
    {
        
    }
    
    /**
     * 获取单一对象实例的方法
     * 
     * @return 管理类实例
     */
    public static DashBoardManager getInstance()
    {
        // Lazy creation with no locking, so the single instance holds only while every call comes
        // from one thread, such as the main thread.
        if (null == instance)
        {
            instance = new DashBoardManager();
        }
        return instance;
    }
    
    /**
     * 向管理类添加一个条目
     * 
     * @param item 要添加的列表条目数据
     */
    public void addItem(ImageTextItem item)
    {
        this.menuItems.add(item);
    }
    
    /**
     * 从管理类中删除一个条目
     * 
     * @param item 要删除的列表条目数据
     */
    public void removeItem(ImageTextItem item)
    {
        this.menuItems.remove(item);
    }
    
    /**
     * 插入热门计算条目
     * 
     * @param hotItems 要插入的热门计算条目列表
     */
    public void insertHotItems(List<ImageTextItem> hotItems)
    {
        // The given list is kept itself, so clearItems later clears the caller's list as well.
        this.hotItems = hotItems;
        if (!CollectionUtils.isEmpty(hotItems))
        {
            // Hot items go in before the first item outside the common category, so the leading
            // run of common items stays on top. With keys [1,1,5,7] they land at index 2. If every
            // item is common or the list is empty, nothing is inserted.
            for (int i = 0; i < this.menuItems.size(); i++)
            {
                if (this.menuItems.get(i).getSortKey() != DashBoardActivity.CATEGORY_COMMON_ID) // 插入到第一个非常用分类的条目之前
                {
                    this.menuItems.addAll(i, hotItems);
                    break;
                }
            }
        }
    }
    
    /**
     * 删除所有的条目信息
     */
    public void clearItems()
    {
        this.menuItems.clear();
        this.hotItems.clear();
    }
    
    /**
     * 根据tag字段获取条目数据
     * 
     * @param tag tag字段值
     * @return 匹配的条目数据，未找到时为null
     */
    public ImageTextItem getMenuItemByTag(String tag)
    {
        ImageTextItem item = null;
        for (ImageTextItem i : this.menuItems)
        {
            // A null tag never matches, and an item whose own tag is null throws here. Only the
            // first match is returned.
            if (i.getTag().equals(tag))
            {
                item = i;
                break;
            }
        }
        return item;
    }
    
    /**
     * 获取全部条目数据
     * 
     * @return 全部条目数据列表
     */
    public List<ImageTextItem> getMenuItems()
    {
        // Returns the live list, not a copy. Callers that change it skip broadcastUpdate and the
        // updated flag.
        return this.menuItems;
    }
    
    /**
     * 根据索引位置获取条目数据
     * 
     * @param position 索引位置
     * @return 条目数据
     */
    public ImageTextItem getMenuItem(int position)
    {
        return this.menuItems.get(position);
    }
    
    /**
     * 根据计算器的键重命名
     * 
     * @param key 计算器的键（条目的label）
     * @param newName 新的名称
     */
    public void renameItem(String key, String newName)
    {
        for (ImageTextItem i : this.menuItems)
        {
            // Matches on the label. The new name is the screen title (screenTitle) and the name that
            // the list and search show (title, tag).
            if (i.getLabel().equals(key))
            {
                i.setScreenTitle(newName);
                i.setTitle(newName);
                i.setTag(newName);
                this.broadcastUpdate();
                break;
            }
        }
    }
    
    /**
     * 根据计算器标签删除条目
     * 
     * @param label 计算器标签
     */
    public void removeItemByLabel(String label)
    {
        for (int i = 0; i < this.menuItems.size(); i++)
        {
            // The match is made against the label, not getTag. Only the first match is removed.
            if (this.menuItems.get(i).getLabel().equals(label))
            {
                this.menuItems.remove(i);
                this.broadcastUpdate();
                break;
            }
        }
    }
    
    /**
     * 计算器中添加一个条目
     * 
     * @param engine 计算器实例
     */
    public void addMenuItem(CalcEngine engine)
    {
        if (engine != null)
        {
            EquationInputVariableFragment fragment = new EquationInputVariableFragment();
            fragment.setGroupKey(engine.getKey());
            ImageTextItem item = new ImageTextItem(engine.getKey(), engine.getName(), engine.getName(),
                    R.drawable.img_category_equation, DashBoardActivity.CATEGORY_EQUATION_ID,
                    CalcTalentApp.getResString(R.string.dashboard_back_item_equation_category), fragment);
            // The user's calculators go after the catalogue, under their own heading.
            this.menuItems.add(item);
            this.broadcastUpdate();
        }
    }
    
    /**
     * 记下在计算器菜单Activity中选中的计算器
     * 
     * @param item label为计算器标签、screenTitle为标题、slideConfig为计算器片段的条目
     */
    public void setPickedItem(ImageTextItem item)
    {
        this.pickedItem = item;
    }
    
    /**
     * 取出并清除选中的计算器
     * 
     * @return 选中的计算器，没有时为null
     */
    public ImageTextItem takePickedItem()
    {
        ImageTextItem item = this.pickedItem;
        this.pickedItem = null;
        return item;
    }
    
    /**
     * 是否已经更新
     * 
     * @return 九宫格计算器表数据是否已经更新
     */
    public boolean isUpdated()
    {
        return this.updated;
    }
    
    /**
     * 清除已更新标志
     */
    public void clearUpdated()
    {
        this.updated = false;
    }
    
    /**
     * 广播数据已更新
     */
    private void broadcastUpdate()
    {
        // The broadcast comes before the flag is set. A fragment that is paused misses the
        // broadcast and picks up the change from the flag in onResume.
        Intent i = new Intent();
        i.setAction(DashBoardMenuFragment.ACTION_UPDATE_LIST);
        CalcTalentApp.getInstance().sendBroadcast(i);
        this.updated = true;
    }
}
