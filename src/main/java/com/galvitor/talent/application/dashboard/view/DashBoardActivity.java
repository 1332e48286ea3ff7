/*
 * Builds the catalogue of calculators shown by the dashboard menu and hosts whichever calculator
 * fragment is on screen. onCreate fills DashBoardManager through initCalcItems: fixed items for
 * each category, then a hot list chosen by name from a remote or bundled JSON. It then appends the
 * equation groups from DataManager and installs currentFragment into the content frame. The menu
 * activity, opened from the home button or on first start, leaves a picked item; onResume takes
 * that item and swaps it in with replaceFragment. currentFragment and currentTitle are the state
 * shared by key, click, back and save handling, and touch input is swallowed until ConfigManager
 * reports ready.
 */
package com.galvitor.talent.application.dashboard.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.ActionBarHelper;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.base.util.drawable.CalcDrawableHolder;
import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.touch.TouchCalcManager;
import com.galvitor.talent.application.touch.view.TouchCalcFragment;
import com.galvitor.talent.calc.model.CalcEngine;
import com.galvitor.talent.common.activity.slide.BaseSlideActionBarActivity;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.config.ConfigManager;
import com.galvitor.talent.common.data.DataManager;
import com.galvitor.talent.common.support.ShareHelper;
import com.galvitor.talent.common.support.AppSettings;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.puntek.calculator.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on BaseSlideActionBarActivity for the sliding menu, the behind view, registerAction and
 * the base onClick; the fragment shown in front of that menu is tracked by the two package-private
 * fields below.
 */
public class DashBoardActivity extends BaseSlideActionBarActivity {

    public static final String INIT_END_BROADCAST_ACTION = "BROADCAST_ACTION_INIT_END";

    /**
     * Category ids handed to every ImageTextItem built in initCalcItems; items that share an id
     * also share the category label string passed beside it. CATEGORY_COMMON_ID is also the only
     * explicit sort key, given to the touch calculator item.
     */
    public static final long CATEGORY_COMMON_ID = 1;
    private static final long CATEGORY_INCOME_ID = 2;
    private static final long CATEGORY_LOAN_ID = 3;
    private static final long CATEGORY_DEPOSIT_ID = 4;
    private static final long CATEGORY_INSURANCE_ID = 5;
    private static final long CATEGORY_SPORT_ID = 6;
    private static final long CATEGORY_LIFE_ID = 7;
    private static final long CATEGORY_STOCK_ID = 8;
    private static final long CATEGORY_FUND_ID = 9;
    private static final long CATEGORY_BOND_ID = 10;
    private static final long CATEGORY_CAR_ID = 11;
    private static final long CATEGORY_FOREX_ID = 12;
    private static final long CATEGORY_PREGNANT_ID = 13;
    /**
     * Category of the hot copies made in initCalcItems and of the asset-page items built in
     * addCordovaItems; it is kept apart from the ids of the original categories, so a copied item
     * is grouped separately from its source.
     */
    public static final long CATEGORY_CORDOVA_ID = 14;
    /**
     * Id used by the four clothing size items, which are the only entries given this category
     * label.
     */
    public static final long CATEGORY_SIZE_ID = 15;
    /**
     * The user's own equation calculators, added through DashBoardManager.addMenuItem.
     */
    public static final long CATEGORY_EQUATION_ID = 16;

    private static final long RELOAD_DELAY_MS = 5000;

    /**
     * Both keys carry the full class name as a prefix, so they are unlikely to clash with other
     * entries in the Bundle shared with the base class and the fragment manager;
     * onSaveInstanceState writes them and onCreate reads them back under the same names.
     */
    private static final String SAVE_INSTANCE_CONTENT_KEY = "com.galvitor.talent.application.dashboard.view.DashBoardActivity.SAVE_INSTANCE_CONTENT";
    private static final String SAVE_INSTANCE_CURRENT_TAG_KEY = "com.galvitor.talent.application.dashboard.view.DashBoardActivity.SAVE_INSTANCE_CURRENT_TAG";
    /**
     * Fragment placed in R.id.content_frame; it gets first refusal of key events, receives clicks
     * while visible and decides whether back may leave the app. It is created in initCalcItems or
     * read back from saved state in onCreate.
     */
    SlideFragment currentFragment;
    /**
     * Label of the calculator now on screen; showFragmentWhenOpened compares an incoming tag
     * against it to decide between a plain menu toggle and a fragment switch, and it is saved next
     * to the fragment.
     */
    String currentTitle;

    private CalcDrawableHolder actionBarHelperHolder;

    /**
     * Latch for dispatchTouchEvent: false until checkConfigReady first returns true, after which
     * the readiness check is never repeated.
     */
    private Boolean touchInitialized = false;

    /**
     * 适合走callback的item点击事件的公共实现
     */
    private ImageTextItem.ItemCallback itemClickListener = new DashBoardRefreshCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must create its sliding menu before getSlidingMenu is used further down.
        super.onCreate(savedInstanceState);

        // Must run before the content-frame transaction below, since it is where currentFragment
        // gets its default TouchCalcFragment when nothing else has set it; it also clears the
        // manager's list before rebuilding it.
        initCalcItems();
        // The equation groups follow the catalogue.
        for (CalcEngine group : DataManager.getInstance().loadGroups()) {
            DashBoardManager.getInstance().addMenuItem(group);
        }

        // Placed after the catalogue and the equation groups are in, because hasSelectedItem scans
        // every menu item for a new badge to pick the icon; running it earlier would see a partial
        // list.
        setupActionBarIcon();

        setContentView(R.layout.dashboard_content_frame);
        setTitle(R.string.app_full_name);
        // This overwrites the label set in initCalcItems, so on a fresh start currentTitle holds
        // the activity title text, not the touch calculator's label; only the restore branch below
        // replaces it with the saved value.
        currentTitle = getTitle().toString();
        // A restored activity shows the calculator it saved, which the fragment manager restored.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_INSTANCE_CONTENT_KEY)) {
            // getFragment resolves the key written by putFragment in onSaveInstanceState, so this
            // yields the instance the fragment manager already restored instead of building a new
            // one; the touch fragment made in initCalcItems is then dropped in its favour.
            currentFragment = (SlideFragment) getSupportFragmentManager().getFragment(savedInstanceState, SAVE_INSTANCE_CONTENT_KEY);
            currentTitle = savedInstanceState.getString(SAVE_INSTANCE_CURRENT_TAG_KEY);
            // Posting to the sliding menu's view queues FragmentSwitchRunnable on the main thread,
            // so it runs after onCreate has returned and the layout set below exists.
            getSlidingMenu().post(new FragmentSwitchRunnable(this, currentFragment));
        }

        // Runs on both paths: a fresh start installs the touch calculator, a restore reinstalls
        // the saved fragment in the same container id.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();

        // With swiping off, the behind view set next opens only through the toggle calls in
        // showFragmentWhenOpened.
        getSlidingMenu().setSlidingEnabled(false);
        setBehindContentView(R.layout.dashboard_menu_frame);

        // On the very first launch the user lands in the calculator menu; the flag is cleared
        // straight after, so later launches open on the dashboard itself.
        if (AppSettings.isFirstStart()) {

            // 跳转到菜单
            Intent intent = new Intent(this, DashBoardMenuActivity.class);
            // The first-start launch passes this extra as false; the home-button launch in
            // onOptionsItemSelected sends no such extra.
            intent.putExtra(DashBoardMenuActivity.EXTRA_KEY_NEED_TRANSITION, false);
            startActivity(intent);

            AppSettings.markNotFirstStart();
        }
        // Called last on each creation, including recreation after a configuration change, so the
        // share counter it bumps counts those too.
        shareIfNeeded();
    }

    @Override
    protected void onResume() {
        // Checking here, not in onCreate, lets a choice made in DashBoardMenuActivity take effect
        // when the user returns to this activity, whether or not it was recreated.
        super.onResume();
        // 显示在计算器菜单Activity中选中的计算器
        ImageTextItem picked = DashBoardManager.getInstance().takePickedItem();
        if (picked != null) {
            setTitle(picked.getScreenTitle());
            // The item's label becomes the tag that replaceFragment stores in currentTitle, which
            // later drives the comparison in showFragmentWhenOpened.
            replaceFragment(picked.getSlideConfig(), picked.getLabel());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; every other id goes to the base class, and its
        // answer is returned unchanged.
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden before leaving, so it does not stay up over the menu
                // activity.
                CalcTalentApp.hideSoftInput(getSlidingMenu());
                // 跳转到菜单
                Intent intent = new Intent(this, DashBoardMenuActivity.class);
                startActivity(intent);
                // Returning true marks the home press as consumed, so the base class does not also
                // act on it.
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment is stored as a reference the fragment manager can resolve on restore, not
        // as a copy; onCreate reads it back with getFragment under the same key.
        getSupportFragmentManager().putFragment(outState, SAVE_INSTANCE_CONTENT_KEY, currentFragment);
        outState.putString(SAVE_INSTANCE_CURRENT_TAG_KEY, currentTitle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // The visible fragment sees every key event first; when it reports the event handled,
        // dispatch stops here and neither the menu-key rule nor the base class sees it.
        if (currentFragment != null && currentFragment.handleKeyEvent(event)) {
            return true;
        }

        // 长按菜单键时不再向下分发
        if (event.getRepeatCount() > 0) {

            // Only repeats of the menu key are swallowed: the first press has repeat count 0 and
            // goes on, while holding the key gives counts 1, 2, 3 and each of those is consumed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {

                return true;
            }

        }

        // Everything not consumed above, including the first menu-key press, goes through normal
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the current fragment reports itself opened; it only takes effect
        // once the fragment is in its closed state.
        if (currentFragment != null && currentFragment.isOpened()) {

            // 打开状态下不做处理
        } else {
            // The first entry the manager reports as a menu item is taken as the home calculator,
            // and its slide fragment is the reference that back returns to.
            ImageTextItem item = DashBoardManager.getInstance().getMenuItem(0);
            // The check is by class, not identity: any fragment of the same class as the home
            // item's slide fragment counts as being home. For example, a loan calculator on screen
            // is replaced by the home item's fragment, while a touch calculator on screen stops
            // the touch manager and sends the task to the background.
            if (!currentFragment.getClass().isInstance(item.getSlideConfig())) {
                // 回到触摸计算器
                replaceFragment(item.getSlideConfig(), item.getLabel());
            } else {

                // The touch calculator manager is stopped before the task goes to the background.
                TouchCalcManager.getInstance().stop();

                // moveTaskToBack(true) sends the whole task to the background without finishing
                // this activity, so the next launch can resume it instead of building the
                // catalogue again.
                moveTaskToBack(true);
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Until ConfigManager is ready, each touch event re-runs the check and is consumed by
        // returning true, so taps on the calculator are dropped instead of reaching views that
        // need the configuration; once the check passes, the latch skips it for good.
        if (!touchInitialized) {
            touchInitialized = checkConfigReady();
            if (!touchInitialized) {
                return true;
            }
        }

        // return true 为不向下传递事件，return super 为向下传递事件
        return super.dispatchTouchEvent(event);
    }

    /**
     * When tag matches currentTitle the fragment is already showing, so the menu is only toggled;
     * otherwise a FragmentSwitchListener carrying the new fragment and tag is set as the
     * all-opened listener, and the toggle that follows triggers it. currentTitle must be non-null
     * here, since equals is called on it.
     */
    public void showFragmentWhenOpened(final SlideFragment fragment, String tag) {
        if (currentTitle.equals(tag)) {

            // Same calculator: only the menu state changes, and the content frame is left alone.
            getSlidingMenu().toggle();

        } else {

            // The listener is set before toggling so that it is already in place when the menu
            // reports being fully opened; setting it after toggle could miss that callback.
            getSlidingMenu().setOnAllOpenedListener(new FragmentSwitchListener(this, tag, fragment));

            getSlidingMenu().toggle();
        }

    }

    public void showCurrentFragment() {

        // Because the current title is passed as the tag, the equals check in
        // showFragmentWhenOpened always matches here, so this call only toggles the menu.
        showFragmentWhenOpened(currentFragment, currentTitle);
    }

    /**
     * currentTitle is updated before the transaction is committed, so a save that happens before
     * the posted runnable runs already writes the new label.
     */
    public void replaceFragment(final SlideFragment fragment, String tag) {

        this.currentTitle = tag;
        // commit is asynchronous, so the new fragment is attached later on the main thread;
        // FragmentSwitchRunnable is posted after it and so runs after it in the queue.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        if (fragment.getTitle() != null) {
        }

        getSlidingMenu().post(new FragmentSwitchRunnable(this, fragment));

    }

    @Override
    public void onClick(View view) {

        // The base class handles the click first; the fragment only gets the view as well when it
        // is visible, so a click that arrives while it is detached or hidden goes no further.
        super.onClick(view);

        if (currentFragment.isVisible()) {

            currentFragment.handleClick(view);

        } else {
            return;
        }

    }

    /**
     * Fills DashBoardManager in a fixed order, category by category: common tools, clothing sizes,
     * income tax, loans, deposits, insurance, sport, life, stock, fund, bond, car, forex and
     * pregnancy. It then appends hot copies of named items. Items are added in this order, and
     * apart from the first item's explicit sort key, nothing here reorders them.
     */
    private void initCalcItems() {

        // The rebuild always starts from an empty item list, so creating the activity a second
        // time in the same process does not stack a second copy of every entry.
        DashBoardManager.getInstance().clearItems();

        // 触摸计算器
        if (currentFragment == null) {
            // initCalcItems is only called from onCreate, where currentFragment is still null at
            // this point even on restore, so a new TouchCalcFragment is always built here; on
            // restore, onCreate replaces it afterwards with the saved one.
            currentFragment = new TouchCalcFragment();
            // 当前fragment title
            currentTitle = getString(R.string.dashboard_back_item_touch_calc);
        }

        // Label shared by the first six items, all of which carry CATEGORY_COMMON_ID.
        String normalCalentCategory = getString(R.string.dashboard_back_item_normal_calc_category);

        // The first three items are built with currentFragment as their last argument and the
        // native items after them pass null there. onBackPressed later compares the current
        // fragment's class with this argument, read back through getSlideConfig.
        ImageTextItem item = new ImageTextItem(currentTitle, getString(R.string.app_full_name),
                getString(R.string.dashboard_back_item_touch_calc), R.drawable.img_category_changyong,
                CATEGORY_COMMON_ID, normalCalentCategory, currentFragment);

        // Only this item is given an explicit sort key, the common category's.
        item.setSortKey(CATEGORY_COMMON_ID);

        // The callback is attached after the item is already in the manager; the manager holds the
        // same object, so the later setCallback is still seen through it.
        DashBoardManager.getInstance().addItem(item);
        item.setCallback(new TouchFragmentShowCallback(this, item));

        // 货币
        item = new ImageTextItem(currentTitle, getString(R.string.app_full_name),
                getString(R.string.dashboard_back_item_currency), R.drawable.img_category_huilv, CATEGORY_COMMON_ID,
                normalCalentCategory, currentFragment);
        // The currency item uses TouchCalcOpenCallback, a different callback type from the
        // TouchFragmentShowCallback on the first item.
        item.setCallback(new TouchCalcOpenCallback(this, item));
        DashBoardManager.getInstance().addItem(item);
        ImageTextItem currencyItem = item;

        // 单位转换，回调使用货币项
        item = new ImageTextItem(currentTitle, getString(R.string.app_full_name),
                getString(R.string.dashboard_back_item_unit), R.drawable.img_category_danwei, CATEGORY_COMMON_ID,
                normalCalentCategory, currentFragment);
        item.setCallback(new TouchCalcCallback(this, currencyItem));
        DashBoardManager.getInstance().addItem(item);

        // 个股基金选择器
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_common_gupiao),
                getString(R.string.dashboard_back_item_common_gupiao), R.drawable.img_category_gupiaojijinxuanzeqi,
                CATEGORY_COMMON_ID, normalCalentCategory, null);
        // For items built with the native tag string, extraData holds a short calculator key such
        // as this one; the BMI entry and the items in addCordovaItems hold an asset URL there
        // instead.
        item.setExtraData("commongupiao");
        DashBoardManager.getInstance().addItem(item);

        // 人民币大小写转换
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_common_daxie),
                getString(R.string.dashboard_back_item_common_daxie), R.drawable.img_category_renminbidaxiaoxie,
                CATEGORY_COMMON_ID, normalCalentCategory, null);
        item.setExtraData("tooldaxie");
        // A few items are tied to an AppSettings flag key; hasSelectedItem in this class asks
        // every menu item for hasNewBadge when it chooses the action-bar icon.
        item.setNewFlagKey(AppSettings.CALC_COMMON_DAXIE_KEY);
        DashBoardManager.getInstance().addItem(item);

        // 小数分数转换
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_common_xiaoshufenshuzhuanhuan),
                getString(R.string.dashboard_back_item_common_xiaoshufenshuzhuanhuan), R.drawable.img_category_xiaoshufenshu,
                CATEGORY_COMMON_ID, normalCalentCategory, null);
        item.setExtraData("toolfxshfs");
        item.setNewFlagKey(AppSettings.CALC_COMMON_DECIMAL_CONVERSION_KEY);
        DashBoardManager.getInstance().addItem(item);

        /************** 尺码转换 *******************/
        String sizeCalculateCategory = getString(R.string.dashboard_back_item_size_calc_category);
        // 男装尺码
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_size_menswear_calc),
                getString(R.string.dashboard_back_item_size_menswear_calc), R.drawable.img_category_nanzhuang,
                CATEGORY_SIZE_ID, sizeCalculateCategory, null);
        item.setExtraData("lifemansize");
        item.setNewFlagKey(AppSettings.CALC_SIZE_MENSWEAR_KEY);
        // The same DashBoardRefreshCallback instance serves every item handed itemClickListener;
        // it was built with this activity, so no item owns its own copy.
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        // 女装尺码
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_size_womenswear_calc),
                getString(R.string.dashboard_back_item_size_womenswear_calc), R.drawable.img_category_nvzhuang,
                CATEGORY_SIZE_ID, sizeCalculateCategory, null);
        item.setExtraData("lifewomansize");
        item.setNewFlagKey(AppSettings.CALC_SIZE_WOMENSWEAR_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        // 童装计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_size_childrenswear_calc),
                getString(R.string.dashboard_back_item_size_childrenswear_calc), R.drawable.img_category_tongzhuang,
                CATEGORY_SIZE_ID, sizeCalculateCategory, null);
        item.setExtraData("lifechildsize");
        item.setNewFlagKey(AppSettings.CALC_SIZE_CHILDRENSWEAR_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        // 文胸尺码
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_size_brassiere_calc),
                getString(R.string.dashboard_back_item_size_brassiere_calc), R.drawable.img_category_wenxiong,
                CATEGORY_SIZE_ID, sizeCalculateCategory, null);
        item.setExtraData("lifewenxiong");
        item.setNewFlagKey(AppSettings.CALC_SIZE_BRASSIERE_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        /***************** 个人所得税 **********************/
        String individualIncomeTaxAssuareCategory = getString(R.string.dashboard_back_item_individual_income_tax_calc_category);

        // 个税计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_newincome),
                getString(R.string.dashboard_back_item_income_newincome), R.drawable.img_category_shuiqian, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("newincome");
        item.setNewFlagKey(AppSettings.CALC_INCOME_NEW_INCOME_KEY);
        // Items left without setCallback keep whatever default ImageTextItem gives them, and the
        // hot-list pass below wraps that value as it stands.
        DashBoardManager.getInstance().addItem(item);

        // 实发工资
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_after_tax_salary),
                getString(R.string.dashboard_back_item_after_tax_salary), R.drawable.img_category_shuihou, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomereal-income");
        DashBoardManager.getInstance().addItem(item);

        // 劳务报酬所得
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_labor_remuneration),
                getString(R.string.dashboard_back_item_labor_remuneration), R.drawable.img_category_laowu, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomeremuneration");
        DashBoardManager.getInstance().addItem(item);

        // 个体经营所得
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_individual_operation),
                getString(R.string.dashboard_back_item_individual_operation), R.drawable.img_category_geti, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomepersonal");
        DashBoardManager.getInstance().addItem(item);

        // 承包承租经营所得计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_cbcz),
                getString(R.string.dashboard_back_item_income_cbcz), R.drawable.img_category_chengbaochengzu, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomecbcz");
        DashBoardManager.getInstance().addItem(item);

        // 年终奖计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_nzj),
                getString(R.string.dashboard_back_item_income_nzj), R.drawable.img_category_nianzhongjiang, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomenzj");
        DashBoardManager.getInstance().addItem(item);

        // 稿酬所得计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_gcsd),
                getString(R.string.dashboard_back_item_income_gcsd), R.drawable.img_category_gaochousuode, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomegcsd");
        DashBoardManager.getInstance().addItem(item);

        // 特许权使用费计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_txqsy),
                getString(R.string.dashboard_back_item_income_txqsy), R.drawable.img_category_texuquan, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incometxqsy");
        DashBoardManager.getInstance().addItem(item);

        // 财产租赁所得
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_cczl),
                getString(R.string.dashboard_back_item_income_cczl), R.drawable.img_category_caichanzulin, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomecczl");
        DashBoardManager.getInstance().addItem(item);

        // 财产转让所得计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_cczr),
                getString(R.string.dashboard_back_item_income_cczr), R.drawable.img_category_caichanzhuanrang, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomecczr");
        DashBoardManager.getInstance().addItem(item);

        // 利息股息红利
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_lxgxhl),
                getString(R.string.dashboard_back_item_income_lxgxhl), R.drawable.img_category_lixixguxihongli, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomelxgxhl");
        DashBoardManager.getInstance().addItem(item);

        // 偶然所得
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_oursd),
                getString(R.string.dashboard_back_item_income_oursd), R.drawable.img_category_ouransuode, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomeoursd");
        DashBoardManager.getInstance().addItem(item);

        // 其他所得
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_income_qtsd),
                getString(R.string.dashboard_back_item_income_qtsd), R.drawable.img_category_qitasuode, CATEGORY_INCOME_ID,
                individualIncomeTaxAssuareCategory, null);
        item.setExtraData("incomeqtsd");
        DashBoardManager.getInstance().addItem(item);

        /****************** 贷款 *******************/
        String loanCalculateCategory = getString(R.string.dashboard_back_item_housing_loan_calc_category);
        // 购房评估
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_loan_affordability),
                getString(R.string.dashboard_back_item_loan_affordability), R.drawable.img_category_goufangpinggu,
                CATEGORY_LOAN_ID, loanCalculateCategory, null);
        item.setExtraData("loanaffordability");
        DashBoardManager.getInstance().addItem(item);

        // 房贷
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_title_loan_house),
                getString(R.string.dashboard_back_item_loan_house), R.drawable.img_category_fangdai, CATEGORY_LOAN_ID,
                loanCalculateCategory, null);
        item.setExtraData("loanhouse");
        item.setNewFlagKey(AppSettings.CALC_LOAN_HOUSE_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        // This item and the second-hand loan item are added without a flag key or callback.
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA",
                getString(R.string.dashboard_back_item_loan_prepayment),
                getString(R.string.dashboard_back_item_loan_prepayment), R.drawable.img_category_tiqian,
                CATEGORY_LOAN_ID, loanCalculateCategory, null);
        item.setExtraData("loanprepayment");
        DashBoardManager.getInstance().addItem(item);

        // 购房税费计算器
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_loan_tax),
                getString(R.string.dashboard_back_item_loan_tax), R.drawable.img_category_shuifeijisuanqi, CATEGORY_LOAN_ID,
                loanCalculateCategory, null);
        item.setExtraData("loantax");
        DashBoardManager.getInstance().addItem(item);

        // 公积金贷款额度
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_loan_fund),
                getString(R.string.dashboard_back_item_loan_fund), R.drawable.img_category_gongjijindaikuanedu,
                CATEGORY_LOAN_ID, loanCalculateCategory, null);
        item.setExtraData("loanfund");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_title_loan_secondhand),
                getString(R.string.dashboard_back_item_loan_secondhand), R.drawable.img_category_ershoufang,
                CATEGORY_LOAN_ID, loanCalculateCategory, null);
        item.setExtraData("loansecondhandhouse");
        DashBoardManager.getInstance().addItem(item);

        /****************** 存款和理财 *******************/
        String depositManagementCategory = getString(R.string.dashboard_back_item_deposit_calc_category);
        // 活期
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_deposit_current),
                getString(R.string.dashboard_back_item_deposit_current), R.drawable.img_category_gyiqu, CATEGORY_DEPOSIT_ID,
                depositManagementCategory, null);
        item.setExtraData("depositcurrent");
        DashBoardManager.getInstance().addItem(item);

        // 整存整取
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_deposit_zxzq),
                getString(R.string.dashboard_back_item_deposit_zxzq), R.drawable.img_category_zhengcun, CATEGORY_DEPOSIT_ID,
                depositManagementCategory, null);
        item.setExtraData("depositzxzq");
        DashBoardManager.getInstance().addItem(item);

        // 零存整取
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_deposit_lxzq),
                getString(R.string.dashboard_back_item_deposit_lxzq), R.drawable.img_category_lingcun, CATEGORY_DEPOSIT_ID,
                depositManagementCategory, null);
        item.setExtraData("depositlxzq");
        DashBoardManager.getInstance().addItem(item);

        // 定活两便
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_deposit_dhlb),
                getString(R.string.dashboard_back_item_deposit_dhlb), R.drawable.img_category_dinghuo, CATEGORY_DEPOSIT_ID,
                depositManagementCategory, null);
        item.setExtraData("depositdhlb");
        DashBoardManager.getInstance().addItem(item);

        // 银行的整存零取
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bank_zclq),
                getString(R.string.dashboard_back_item_bank_zclq), R.drawable.img_category_zhengcunlingqu, CATEGORY_DEPOSIT_ID,
                depositManagementCategory, null);
        item.setExtraData("bankzclq");
        DashBoardManager.getInstance().addItem(item);

        // 银行的存本取息
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bank_cbqx),
                getString(R.string.dashboard_back_item_bank_cbqx), R.drawable.img_category_cunbenquxi, CATEGORY_DEPOSIT_ID,
                depositManagementCategory, null);
        item.setExtraData("bankcbqx");
        DashBoardManager.getInstance().addItem(item);

        // 银行的通知存款
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bank_tzck),
                getString(R.string.dashboard_back_item_bank_tzck), R.drawable.img_category_tongzhicunkuan,
                CATEGORY_DEPOSIT_ID, depositManagementCategory, null);
        item.setExtraData("banktzck");
        DashBoardManager.getInstance().addItem(item);

        // 银行的教育储蓄
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bank_education),
                getString(R.string.dashboard_back_item_bank_education), R.drawable.img_category_jiaoyuchuxu,
                CATEGORY_DEPOSIT_ID, depositManagementCategory, null);
        item.setExtraData("bankeducation");
        DashBoardManager.getInstance().addItem(item);

        // 复利计算
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bank_fulijisuan),
                getString(R.string.dashboard_back_item_bank_fulijisuan), R.drawable.img_category_fulijisuan,
                CATEGORY_DEPOSIT_ID, depositManagementCategory, null);
        item.setExtraData("toolfljs");
        // This is the only deposit item given a flag key.
        item.setNewFlagKey(AppSettings.CALC_BANK_FULI_KEY);
        DashBoardManager.getInstance().addItem(item);

        /****************** 五险一金 *******************/
        String fiveInsuraceAoneFundCategory = getString(R.string.dashboard_back_item_insurance_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_insurance_medical),
                getString(R.string.dashboard_back_item_insurance_medical), R.drawable.img_category_yiliao, CATEGORY_INSURANCE_ID,
                fiveInsuraceAoneFundCategory, null);
        item.setExtraData("insurancemedical");
        DashBoardManager.getInstance().addItem(item);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_insurance_gongshang),
                getString(R.string.dashboard_back_item_insurance_gongshang), R.drawable.img_category_gongshang,
                CATEGORY_INSURANCE_ID, fiveInsuraceAoneFundCategory, null);
        item.setExtraData("insurancegongshang");
        DashBoardManager.getInstance().addItem(item);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_insurance_yanglao),
                getString(R.string.dashboard_back_item_insurance_yanglao), R.drawable.img_category_yanglao, CATEGORY_INSURANCE_ID,
                fiveInsuraceAoneFundCategory, null);
        item.setExtraData("insuranceyanglao");
        DashBoardManager.getInstance().addItem(item);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_insurance_tuixiu),
                getString(R.string.dashboard_back_item_insurance_tuixiu), R.drawable.img_category_tuixiu,
                CATEGORY_INSURANCE_ID, fiveInsuraceAoneFundCategory, null);
        item.setExtraData("insurancetuixiu");
        DashBoardManager.getInstance().addItem(item);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_insurance_shiye),
                getString(R.string.dashboard_back_item_insurance_shiye), R.drawable.img_category_shiyebaoxian,
                CATEGORY_INSURANCE_ID, fiveInsuraceAoneFundCategory, null);
        item.setExtraData("insuranceshiye");
        DashBoardManager.getInstance().addItem(item);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_insurance_shouxian),
                getString(R.string.dashboard_back_item_insurance_shouxian), R.drawable.img_category_shouxianedu,
                CATEGORY_INSURANCE_ID, fiveInsuraceAoneFundCategory, null);
        item.setExtraData("insuranceshouxian");
        DashBoardManager.getInstance().addItem(item);

        /****************** 运动与健康 *******************/
        String sportAndHealthCategory = getString(R.string.dashboard_back_item_sport_category);
        // The one catalogue item built with the plain cordova tag string: its extraData is an
        // asset page URL, and it is the only entry in this list given a DashBoardTipCallback.
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.bmi_title),
                getString(R.string.dashboard_back_item_bmi), R.drawable.img_category_bmi, CATEGORY_SPORT_ID,
                sportAndHealthCategory, null);
        item.setExtraData("file:///android_asset/www/bmiindex.html");
        item.setCallback(new DashBoardTipCallback(this, item));
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_sport_runexp),
                getString(R.string.dashboard_back_item_sport_runexp), R.drawable.img_category_paobuxiaohao, CATEGORY_SPORT_ID,
                sportAndHealthCategory, null);
        item.setExtraData("sportrunexp");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_sport_run),
                getString(R.string.dashboard_back_item_sport_run), R.drawable.img_category_paobuxunlian, CATEGORY_SPORT_ID,
                sportAndHealthCategory, null);
        item.setExtraData("sportrun");
        DashBoardManager.getInstance().addItem(item);

        // Of the sport items, only this one gets a flag key and the shared listener.
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_sport_basal),
                getString(R.string.dashboard_back_item_sport_basal), R.drawable.img_category_jichudaixie, CATEGORY_SPORT_ID,
                sportAndHealthCategory, null);
        item.setExtraData("sportbasal");
        item.setNewFlagKey(AppSettings.CALC_SPORT_RASA_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_sport_exp),
                getString(R.string.dashboard_back_item_sport_exp), R.drawable.img_category_kalilu, CATEGORY_SPORT_ID,
                sportAndHealthCategory, null);
        item.setExtraData("sportexp");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_sport_dayexp),
                getString(R.string.dashboard_back_item_sport_dayexp), R.drawable.img_category_meirikalilu, CATEGORY_SPORT_ID,
                sportAndHealthCategory, null);
        item.setExtraData("sportdayexp");
        DashBoardManager.getInstance().addItem(item);

        /****************** 生活娱乐 *******************/
        String lifeCategory = getString(R.string.dashboard_back_item_life_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_birth),
                getString(R.string.dashboard_back_item_life_birth), R.drawable.img_category_shengchenbazi, CATEGORY_LIFE_ID,
                lifeCategory, null);
        item.setExtraData("lifebirth");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_mobile),
                getString(R.string.dashboard_back_item_life_mobile), R.drawable.img_category_shoujiguishudi, CATEGORY_LIFE_ID,
                lifeCategory, null);
        item.setExtraData("lifemobile");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_luck),
                getString(R.string.dashboard_back_item_life_luck), R.drawable.img_category_renpinjisuanqi, CATEGORY_LIFE_ID,
                lifeCategory, null);
        item.setExtraData("lifeluck");
        item.setNewFlagKey(AppSettings.CALC_LIFE_LUCK_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_fate),
                getString(R.string.dashboard_back_item_life_fate), R.drawable.img_category_yuanfen, CATEGORY_LIFE_ID,
                lifeCategory, null);
        item.setExtraData("lifefate");
        item.setNewFlagKey(AppSettings.CALC_LIFE_FATE_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_ip),
                getString(R.string.dashboard_back_item_life_ip), R.drawable.img_category_ip, CATEGORY_LIFE_ID, lifeCategory, null);
        item.setExtraData("lifeip");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_indentity),
                getString(R.string.dashboard_back_item_life_indentity), R.drawable.img_category_guishudi, CATEGORY_LIFE_ID,
                lifeCategory, null);
        item.setExtraData("lifeindentity");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_date),
                getString(R.string.dashboard_back_item_life_date), R.drawable.img_category_riqi, CATEGORY_LIFE_ID, lifeCategory,
                null);
        item.setExtraData("lifedate");
        item.setNewFlagKey(AppSettings.CALC_LIFE_DATE_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_lunar),
                getString(R.string.dashboard_back_item_life_lunar), R.drawable.img_category_nongli, CATEGORY_LIFE_ID, lifeCategory,
                null);
        item.setExtraData("lifelunar");
        item.setNewFlagKey(AppSettings.CALC_LIFE_LUNAR_KEY);
        item.setCallback(this.itemClickListener);
        DashBoardManager.getInstance().addItem(item);

        // Its key starts with common, but it is filed under CATEGORY_LIFE_ID with the life label.
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_common_radix),
                getString(R.string.dashboard_back_item_common_radix), R.drawable.img_category_erjinzhi, CATEGORY_LIFE_ID,
                lifeCategory, null);
        item.setExtraData("commonradix");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_life_astro),
                getString(R.string.dashboard_back_item_life_astro), R.drawable.img_category_astro, CATEGORY_LIFE_ID, lifeCategory,
                null);
        item.setExtraData("lifeastro");
        DashBoardManager.getInstance().addItem(item);

        /****************** 股票 *******************/
        String stockCategory = getString(R.string.dashboard_back_item_stock_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_stock_jysxf),
                getString(R.string.dashboard_back_item_stock_jysxf), R.drawable.img_category_jiaoyishouxufei, CATEGORY_STOCK_ID,
                stockCategory, null);
        item.setExtraData("stockjysxf");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_stock_tzsy),
                getString(R.string.dashboard_back_item_stock_tzsy), R.drawable.img_category_touzisunyi, CATEGORY_STOCK_ID,
                stockCategory, null);
        item.setExtraData("stocktzsy");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_stock_bbmc),
                getString(R.string.dashboard_back_item_stock_bbmc), R.drawable.img_category_baobenmaichujia, CATEGORY_STOCK_ID,
                stockCategory, null);
        item.setExtraData("stockbbmc");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_stock_bond_profit),
                getString(R.string.dashboard_back_item_stock_bond_profit), R.drawable.img_category_shiyinglv, CATEGORY_STOCK_ID,
                stockCategory, null);
        item.setExtraData("stockbond-profit");
        DashBoardManager.getInstance().addItem(item);

        /****************** 基金 ,9 *******************/
        String fundCategory = getString(R.string.dashboard_back_item_fund_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_fund_rgfe),
                getString(R.string.dashboard_back_item_fund_rgfe), R.drawable.img_category_rengoufene, CATEGORY_FUND_ID,
                fundCategory, null);
        item.setExtraData("fundrgfe");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_fund_sgfe),
                getString(R.string.dashboard_back_item_fund_sgfe), R.drawable.img_category_shengoufene, CATEGORY_FUND_ID,
                fundCategory, null);
        item.setExtraData("fundsgfe");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_fund_shzj),
                getString(R.string.dashboard_back_item_fund_shzj), R.drawable.img_category_shuhuizijin, CATEGORY_FUND_ID,
                fundCategory, null);
        // The fund, car and forex keys do not always repeat the resource name's letters; lookups
        // by key must use the string exactly as written here.
        item.setExtraData("funddhzj");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_fund_fbsy),
                getString(R.string.dashboard_back_item_fund_fbsy), R.drawable.img_category_fengjisunyi, CATEGORY_FUND_ID,
                fundCategory, null);
        item.setExtraData("fundfbxy");
        DashBoardManager.getInstance().addItem(item);

        /****************** 债券 ,10 *******************/
        String bondCategory = getString(R.string.dashboard_back_item_bond_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bond_syl),
                getString(R.string.dashboard_back_item_bond_syl), R.drawable.img_category_zhaiquanshouyilv, CATEGORY_BOND_ID,
                bondCategory, null);
        item.setExtraData("bondsyl");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bond_dqsyl),
                getString(R.string.dashboard_back_item_bond_dqsyl), R.drawable.img_category_daoqishouyilv, CATEGORY_BOND_ID,
                bondCategory, null);
        item.setExtraData("bonddqsyl");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bond_rgsyl),
                getString(R.string.dashboard_back_item_bond_rgsyl), R.drawable.img_category_rengoushouyilv, CATEGORY_BOND_ID,
                bondCategory, null);
        item.setExtraData("bondrgsyl");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_bond_mmbj),
                getString(R.string.dashboard_back_item_bond_mmbj), R.drawable.img_category_maimaibijiao, CATEGORY_BOND_ID,
                bondCategory, null);
        item.setExtraData("bondmmbj");
        DashBoardManager.getInstance().addItem(item);

        /****************** 汽车 ,11 *******************/
        String carCategory = getString(R.string.dashboard_back_item_car_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_car_full),
                getString(R.string.dashboard_back_item_car_full), R.drawable.img_category_quankuangouche, CATEGORY_CAR_ID,
                carCategory, null);
        item.setExtraData("carfull");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_car_loan),
                getString(R.string.dashboard_back_item_car_loan), R.drawable.img_category_daikuangouche, CATEGORY_CAR_ID,
                carCategory, null);
        item.setExtraData("carloan");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_car_insurance),
                getString(R.string.dashboard_back_item_car_insurance), R.drawable.img_category_chexian, CATEGORY_CAR_ID,
                carCategory, null);
        item.setExtraData("autoinsurance");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_car_tax),
                getString(R.string.dashboard_back_item_car_tax), R.drawable.img_category_goucheshuifei, CATEGORY_CAR_ID,
                carCategory, null);
        item.setExtraData("autotax");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_car_fuel),
                getString(R.string.dashboard_back_item_car_fuel), R.drawable.img_category_qicheyouhao, CATEGORY_CAR_ID,
                carCategory, null);
        item.setExtraData("autofuel");
        DashBoardManager.getInstance().addItem(item);

        /****************** 外汇 */
        String forexCategory = getString(R.string.dashboard_back_item_forex_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_forex_buy),
                getString(R.string.dashboard_back_item_forex_buy), R.drawable.img_category_gouhui, CATEGORY_FOREX_ID,
                forexCategory, null);
        item.setExtraData("forexbuy");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_forex_settle),
                getString(R.string.dashboard_back_item_forex_settle), R.drawable.img_category_jiehui, CATEGORY_FOREX_ID,
                forexCategory, null);
        item.setExtraData("forexsettle");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_forex_exchange),
                getString(R.string.dashboard_back_item_forex_exchange), R.drawable.img_category_waihuijianduihuan,
                CATEGORY_FOREX_ID, forexCategory, null);
        item.setExtraData("forexexchange");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_forex_deposit),
                getString(R.string.dashboard_back_item_forex_deposit), R.drawable.img_category_waihuichuxu, CATEGORY_FOREX_ID,
                forexCategory, null);
        item.setExtraData("forexexdeposit");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_forex_compare),
                getString(R.string.dashboard_back_item_forex_compare), R.drawable.img_category_najiayinhanghesuan,
                CATEGORY_FOREX_ID, forexCategory, null);
        item.setExtraData("forexexcompare");
        DashBoardManager.getInstance().addItem(item);

        /****************** 孕期计算 *******************/
        String pregnantCategory = getString(R.string.dashboard_back_item_pregnant_calc_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_pregnant_due),
                getString(R.string.dashboard_back_item_pregnant_due), R.drawable.img_category_yuchanqi, CATEGORY_PREGNANT_ID,
                pregnantCategory, null);
        item.setExtraData("pregnantdue");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_pregnant_safe),
                getString(R.string.dashboard_back_item_pregnant_safe), R.drawable.img_category_anquanqipailuan,
                CATEGORY_PREGNANT_ID, pregnantCategory, null);
        item.setExtraData("pregnantsafe");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_pregnant_baby),
                getString(R.string.dashboard_back_item_pregnant_baby), R.drawable.img_category_taiertizhong, CATEGORY_PREGNANT_ID,
                pregnantCategory, null);
        item.setExtraData("pregnantbaby");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_pregnant_woman),
                getString(R.string.dashboard_back_item_pregnant_woman), R.drawable.img_category_yunfutizhong, CATEGORY_PREGNANT_ID,
                pregnantCategory, null);
        item.setExtraData("pregnantwoman");
        DashBoardManager.getInstance().addItem(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA", getString(R.string.dashboard_back_item_pregnant_date),
                getString(R.string.dashboard_back_item_pregnant_date), R.drawable.img_category_huaiyunriqi, CATEGORY_PREGNANT_ID,
                pregnantCategory, null);
        item.setExtraData("pregnantdate");
        DashBoardManager.getInstance().addItem(item);

        // 热门的计算类
        List<ImageTextItem> hotCalcsItems = new ArrayList<ImageTextItem>();
        // The online config parameter is tried first and the bundled asset only when it comes back
        // empty, so a remote list, when present, fully replaces the local one rather than being
        // merged with it.
        String jsonStr = com.umeng.analytics.MobclickAgent.getConfigParams(this, "hot_calcs");
        if (StringUtils.isEmpty(jsonStr)) {
            jsonStr = loadHotCalcsJson();
        }
        if (!StringUtils.isEmpty(jsonStr)) {
            try {

                JSONObject jsonObj = new JSONObject(jsonStr);
                // optJSONArray gives null when calcs is missing or is not an array, and then no
                // hot items are built. Example: {"calcs":["a",{},{"name":"b"}]} skips "a" because
                // optJSONObject returns null for a non-object, skips {} because optString yields
                // an empty name, and looks up only "b".
                JSONArray ja = jsonObj.optJSONArray("calcs");
                if (ja != null) {
                    int length = ja.length();

                    JSONObject jo;
                    String name;
                    ImageTextItem hotItem;

                    String category = getString(R.string.dashboard_back_item_hot_category);
                    for (int i = 0; i < length; i++) {

                        jo = ja.optJSONObject(i);

                        if (jo == null) {
                            continue;
                        }

                        name = jo.optString("name");
                        if (StringUtils.isEmpty(name)) {
                            continue;
                        }

                        // Names that match no item already in the manager are skipped, so the hot
                        // list can only repeat catalogue entries and never adds new ones.
                        item = DashBoardManager.getInstance().getMenuItemByTag(name);
                        if (item == null) {

                            continue;
                        }

                        // The copy is filed under CATEGORY_CORDOVA_ID with the hot label, so the
                        // same calculator appears once in its own category and once among the hot
                        // ones.
                        hotItem = new ImageTextItem(item, CATEGORY_CORDOVA_ID, category);

                        // Read before the original's callback is replaced; reading it afterwards
                        // would make each wrapper wrap the original's new wrapper. A name listed
                        // twice gives two copies, and the second pass wraps the already wrapped
                        // callback again.
                        ImageTextItem.ItemCallback callback = item.getCallback();
                        // 为原有的回调再次进行封装
                        item.setCallback(new DismissDashBoardCallback(this, hotItem, callback));
                        // Each wrapper gets the other item as its partner and the same inner
                        // callback, so a tap on either the original or the copy ends in that
                        // shared callback.
                        hotItem.setCallback(new DismissDashBoardCallback(this, item, callback));
                        hotCalcsItems.add(hotItem);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Called even when the list is empty, for example when both sources gave no text or no
        // name matched.
        DashBoardManager.getInstance().insertHotItems(hotCalcsItems);

    }

    /**
     * 检查核心配置数据是否已就绪。
     */
    private boolean checkConfigReady() {
        // Read on each touch event until the first true result, after which dispatchTouchEvent
        // stops asking.
        return ConfigManager.getInstance().isReady();
    }

    /**
     * Reads calc/hotcalcs.json from assets as UTF-8, drops empty lines, trims the rest and joins
     * them with no separator. The lines "  {\"calcs\":" and "[] }" give "{\"calcs\":[] }". If the
     * asset cannot be opened or read, the exception is swallowed and whatever was read so far is
     * returned, which is an empty string when opening failed.
     */
    private String loadHotCalcsJson() {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        BufferedInputStream bis = null;
        BufferedReader br = null;
        try {
            is = getResources().getAssets().open("calc/hotcalcs.json");
            bis = new BufferedInputStream(is);
            br = new BufferedReader(new InputStreamReader(bis, "UTF-8"));

            String line;

            while ((line = br.readLine()) != null) {

                try {
                    if (StringUtils.isEmpty(line)) {
                        continue;
                    }
                    // Trimming is done line by line, so a JSON string value split across lines
                    // loses its edge spaces at the join.
                    sb.append(line.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {

        } finally {
            // Closing the underlying asset stream in finally runs on both the success and the
            // failure path.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Builds eight hot entries pointing at bundled HTML pages, with the route after '#', all under
     * CATEGORY_CORDOVA_ID and the hot label; they are added to the list passed in, not to the
     * manager, so the caller decides where they go.
     */
    private void addCordovaItems(List<ImageTextItem> hotCalcsItems) {
        ImageTextItem item;

        String category = getString(R.string.dashboard_back_item_hot_category);
        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_loan_house),
                getString(R.string.dashboard_back_item_loan_house), R.drawable.img_category_fangdai, CATEGORY_CORDOVA_ID,
                category, null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#loan/house");
        item.setNewFlagKey(AppSettings.CALC_LOAN_HOUSE_KEY);

        // Only the first entry here gets the shared listener and the BMI entry gets a tip
        // callback; the other six are left with no callback set.
        item.setCallback(itemClickListener);
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_life_luck),
                getString(R.string.dashboard_back_item_life_luck), R.drawable.img_category_renpinjisuanqi, CATEGORY_CORDOVA_ID,
                category, null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#life/luck");
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.bmi_title),
                getString(R.string.dashboard_back_item_bmi), R.drawable.img_category_bmi, CATEGORY_CORDOVA_ID, category, null);
        item.setExtraData("file:///android_asset/www/bmiindex.html");
        item.setCallback(new DashBoardTipCallback(this, item));
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_pre_tax_salary),
                getString(R.string.dashboard_back_item_pre_tax_salary), R.drawable.img_category_shuiqian, CATEGORY_CORDOVA_ID,
                category, null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#income/income");
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_loan_secondhand),
                getString(R.string.dashboard_back_item_loan_secondhand), R.drawable.img_category_ershoufang,
                CATEGORY_CORDOVA_ID, category, null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#loan/secondhandhouse");
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_life_mobile),
                getString(R.string.dashboard_back_item_life_mobile), R.drawable.img_category_shoujiguishudi, CATEGORY_CORDOVA_ID,
                category, null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#life/mobile");
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_life_fate),
                getString(R.string.dashboard_back_item_life_fate), R.drawable.img_category_yuanfen, CATEGORY_CORDOVA_ID, category,
                null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#life/fate");
        hotCalcsItems.add(item);

        item = new ImageTextItem("com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA", getString(R.string.dashboard_back_item_sport_exp),
                getString(R.string.dashboard_back_item_sport_exp), R.drawable.img_category_kalilu, CATEGORY_CORDOVA_ID,
                category, null);
        item.setExtraData("file:///android_asset/cordova/www/cacl.html#sport/exp");
        hotCalcsItems.add(item);
    }

    /**
     * The new-badge drawable is chosen when hasSelectedItem is true, the plain one otherwise. From
     * Honeycomb on, the drawable goes through ActionBarHelper together with the app name resource;
     * older versions set it directly as the support action bar icon.
     */
    final void setupActionBarIcon() {
        if (this.hasSelectedItem()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                Drawable drawable = getResources().getDrawable(R.drawable.actionbar_up_navigation_new_bkg);
                // The helper receives the loaded Drawable here, while the pre-Honeycomb branch
                // passes only the resource id.
                ActionBarHelper.setup(null, this, drawable, R.string.app_full_name);
            } else {
                getSupportActionBar().setIcon(R.drawable.actionbar_up_navigation_new_bkg);
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Drawable drawable = getResources().getDrawable(R.drawable.actionbar_up_navigation_bkg);
                ActionBarHelper.setup(null, this, drawable, R.string.app_full_name);
            } else {
                getSupportActionBar().setIcon(R.drawable.actionbar_up_navigation_bkg);
            }

        }
    }

    /**
     * Only called through setupActionBarIcon during onCreate in this class, so the icon shows the
     * badge state the list had when the activity was created.
     */
    public boolean hasSelectedItem() {
        // Returns true as soon as any menu item has a new badge, and false for an empty list.
        for (ImageTextItem item : DashBoardManager.getInstance().getMenuItems()) {

            if (item.hasNewBadge()) {
                return true;
            }
        }
        return false;
    }

    private void shareIfNeeded() {
        // The share action is registered only on creations where AppSettings allows it, under the
        // name share.
        if (AppSettings.shouldShowShareDialog()) {
            registerAction("share", ShareHelper.createShareItem());
        }
        // The counter advances on every creation, whether or not the dialog was allowed, so
        // AppSettings sees how many times this activity has been created.
        AppSettings.incrementShareDialogCount();
    }

}
