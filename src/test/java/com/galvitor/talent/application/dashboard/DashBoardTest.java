package com.galvitor.talent.application.dashboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvitor.talent.application.cordova.view.CordovaActivity;
import com.galvitor.talent.application.cordova.view.CordovaCalcActivity;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.application.dashboard.view.DashBoardMenuActivity;
import com.galvitor.talent.application.dashboard.view.adapter.DashBoardMenuAdapter;
import com.galvitor.talent.application.equation.view.EquationInputVariableFragment;
import com.galvitor.talent.application.setting.SettingManager;
import com.galvitor.talent.application.setting.view.SettingActivity;
import com.galvitor.talent.application.touch.view.TouchCalcFragment;
import com.galvitor.talent.common.view.adapter.ImageTextItem;
import com.puntek.calculator.R;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard as the program starts it: the launcher, Home's menu, picking entries, settings,
 * feedback and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    private Application app;
    private ActivityController<DashBoardActivity> dashboard;
    private DashBoardMenuActivity menu;

    @Before
    public void startProgram() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DashBoardActivity.class.getName(), launch.getComponent().getClassName());
        dashboard = Robolectric.buildActivity(DashBoardActivity.class, launch).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment content() {
        return dashboard.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Home on the dashboard, then the menu activity it starts; the dashboard goes to the back. */
    private StickyListHeadersListView openMenu() {
        shadowOf(app).clearNextStartedActivities();
        assertTrue(shadowOf(dashboard.get()).clickMenuItem(android.R.id.home));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DashBoardMenuActivity.class.getName(), intent.getComponent().getClassName());
        dashboard.pause().stop();
        menu = Robolectric.buildActivity(DashBoardMenuActivity.class, intent).setup().get();
        idle();
        return (StickyListHeadersListView) menu.findViewById(R.id.dashboard_menu_fragment_list);
    }

    private DashBoardMenuAdapter adapter() {
        return (DashBoardMenuAdapter) ((StickyListHeadersListView) menu.findViewById(R.id.dashboard_menu_fragment_list)).getAdapter();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter().getCount(); i++) {
            titles.add(((ImageTextItem) adapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Clicks the row of the entry with this title under this heading, as the user would. */
    private void pick(String title, String heading) {
        DashBoardMenuAdapter adapter = adapter();
        StickyListHeadersListView list = (StickyListHeadersListView) menu.findViewById(R.id.dashboard_menu_fragment_list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageTextItem item = (ImageTextItem) adapter.getItem(i);
            if (item.getTitle().equals(title) && item.getSubtitle().equals(heading)) {
                View row = adapter.getView(i, null, list);
                assertEquals(title, ((TextView) row.findViewById(R.id.common_image_text_list_item_title)).getText().toString());
                row.performClick();
                idle();
                return;
            }
        }
        fail("no entry " + title + " under " + heading);
    }

    /** The menu closes after a pick, and the dashboard comes back to the front. */
    private void backToDashboard() {
        assertTrue(menu.isFinishing());
        dashboard.restart().start().resume();
        idle();
    }

    @Test
    public void dashboardOpensOnTheTouchCalculator() {
        assertTrue(content() instanceof TouchCalcFragment);
        assertTrue(content().isVisible());
        assertEquals(app.getString(R.string.app_full_name), dashboard.get().getTitle().toString());
        // The first start also opens the menu, without its slide-in.
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(DashBoardMenuActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(first.getBooleanExtra(DashBoardMenuActivity.EXTRA_KEY_NEED_TRANSITION, true));
        Robolectric.buildActivity(DashBoardActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void menuListsEveryEntryUnderItsCategory() {
        StickyListHeadersListView list = openMenu();
        DashBoardMenuAdapter adapter = adapter();
        List<String> headings = new ArrayList<String>();
        List<Integer> sizes = new ArrayList<Integer>();
        List<String> seen = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String heading = ((TextView) adapter.getHeaderView(i, null, list)).getText().toString();
            ImageTextItem item = (ImageTextItem) adapter.getItem(i);
            assertEquals(item.getSubtitle(), heading);
            if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1)) {
                assertFalse("one run per category: " + heading, headings.contains(heading));
                headings.add(heading);
                sizes.add(0);
            }
            sizes.set(sizes.size() - 1, sizes.get(sizes.size() - 1) + 1);
            if (!heading.equals("热门计算")) {
                assertFalse("unique title " + item.getTitle(), seen.contains(item.getTitle()));
                seen.add(item.getTitle());
            }
            assertTrue(item.getIconResId() != 0);
        }
        assertEquals(Arrays.asList("常用计算", "热门计算", "尺码换算", "个人所得税", "贷款", "存款和理财", "五险一金",
                "运动与健康", "生活娱乐", "股票", "基金", "债券", "汽车", "外汇", "孕期计算", "我的计算器"), headings);
        assertEquals(Arrays.asList(6, 5, 4, 13, 6, 9, 6, 6, 10, 4, 4, 4, 5, 5, 5), sizes.subList(0, 15));
        assertTrue(sizes.get(15) > 0);
        assertTrue(seen.containsAll(Arrays.asList("计算器", "汇率换算", "单位换算", "房贷计算", "BMI指数", "怀孕日期")));
    }

    @Test
    public void hotListFollowsTheCommonEntries() {
        openMenu();
        assertEquals(Arrays.asList("房贷计算", "个税计算", "年终奖计算", "BMI指数", "人品计算器"), titles().subList(6, 11));
        // A hot copy opens what its original opens.
        pick("个税计算", "热门计算");
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(CordovaCalcActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("newincome", intent.getStringExtra(CordovaCalcActivity.EXTRA_KEY_URL));
    }

    @Test
    public void searchFiltersByTitleAndSaysWhenNothingMatches() {
        openMenu();
        EditText search = (EditText) menu.findViewById(R.id.dashboard_menu_fragment_search_edittext);
        search.setText("房贷");
        assertEquals(Arrays.asList("房贷计算", "房贷计算"), titles());
        search.setText("没有这种计算器");
        assertEquals("没查到相关计算器，换个关键词试试吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter().getCount());
        search.setText("");
        assertTrue(adapter().getCount() > 90);
    }

    @Test
    public void currencyAndUnitEntriesShowTheirPages() {
        TouchCalcFragment touch = (TouchCalcFragment) content();
        // From another calculator: the page waits until the calculator's pager is built again.
        openMenu();
        ImageTextItem group = (ImageTextItem) adapter().getItem(adapter().getCount() - 1);
        pick(group.getTitle(), "我的计算器");
        backToDashboard();
        openMenu();
        pick("汇率换算", "常用计算");
        backToDashboard();
        assertSame(touch, content());
        ViewPager pager = (ViewPager) touch.getView().findViewById(R.id.touch_calc_view_page);
        assertEquals(2, pager.getCurrentItem());
        openMenu();
        pick("单位换算", "常用计算");
        backToDashboard();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void dataDrivenEntriesStartTheirCalculators() {
        openMenu();
        pick("房贷计算", "贷款");
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(CordovaCalcActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("loanhouse", intent.getStringExtra(CordovaCalcActivity.EXTRA_KEY_URL));
        assertEquals("房贷计算器", intent.getStringExtra(CordovaCalcActivity.EXTRA_KEY_TITLE));
        pick("BMI指数", "运动与健康");
        intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(CordovaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/www/bmiindex.html", intent.getStringExtra(CordovaActivity.EXTRA_KEY_URL));
        assertEquals("BMI计算器", intent.getStringExtra(CordovaActivity.EXTRA_KEY_TITLE));
    }

    @Test
    public void settingsAndFeedbackOpen() {
        openMenu();
        menu.findViewById(R.id.dashbard_menu_feedback_view).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        menu.findViewById(R.id.dashbard_menu_setting_view).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        CheckBox keep = (CheckBox) settings.findViewById(R.id.setting_keep_result_after_equal_check);
        CheckBox symbols = (CheckBox) settings.findViewById(R.id.setting_alt_operator_symbols_check);
        assertEquals(SettingManager.getInstance().isKeepResultAfterEqual(), keep.isChecked());
        assertEquals(SettingManager.getInstance().isAltOperatorSymbols(), symbols.isChecked());
        keep.performClick();
        symbols.performClick();
        assertEquals(keep.isChecked(), SettingManager.getInstance().isKeepResultAfterEqual());
        assertEquals(symbols.isChecked(), SettingManager.getInstance().isAltOperatorSymbols());
    }

    @Test
    public void backReturnsToTheTouchCalculator() {
        TouchCalcFragment touch = (TouchCalcFragment) content();
        openMenu();
        ImageTextItem group = (ImageTextItem) adapter().getItem(adapter().getCount() - 1);
        pick(group.getTitle(), "我的计算器");
        backToDashboard();
        assertTrue(content() instanceof EquationInputVariableFragment);
        assertEquals(group.getTitle(), dashboard.get().getTitle().toString());
        dashboard.get().onBackPressed();
        idle();
        assertSame(touch, content());
        // A renamed calculator shows and is found under its new name.
        DashBoardManager.getInstance().renameItem(group.getLabel(), "改名计算器");
        openMenu();
        ((EditText) menu.findViewById(R.id.dashboard_menu_fragment_search_edittext)).setText("改名");
        assertEquals(Arrays.asList("改名计算器"), titles());
    }

    @Test
    public void recreatedScreensKeepTheirOneCalculator() {
        ActivityController<DashBoardMenuActivity> menuScreen = Robolectric.buildActivity(DashBoardMenuActivity.class).setup().recreate();
        assertEquals(1, ((ViewGroup) menuScreen.get().findViewById(R.id.common_frame_layout)).getChildCount());

        openMenu();
        ImageTextItem group = (ImageTextItem) adapter().getItem(adapter().getCount() - 1);
        pick(group.getTitle(), "我的计算器");
        backToDashboard();
        dashboard.recreate();
        idle();
        assertTrue(content() instanceof EquationInputVariableFragment);
        assertEquals(1, ((ViewGroup) dashboard.get().findViewById(R.id.content_frame)).getChildCount());
        assertTrue(((ViewGroup) content().getView().findViewById(R.id.equation_input_list_layout)).getChildCount() > 0);
    }

    @Test
    public void thirdStartAloneOffersTheShareAction() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNull(shareAction(dashboard.get()));
        assertNull(shareAction(Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get()));
        DashBoardActivity third = Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get();
        third.onOptionsItemSelected(shareAction(third));
        idle();
        DialogFragment picker = (DialogFragment) third.getSupportFragmentManager().findFragmentByTag("share");
        picker.getView().findViewById(R.id.common_share_dialog_wechat_button).performClick();
        idle();
        WeiXinShareContent content = (WeiXinShareContent) UMServiceFactory.getUMSocialService("com.umeng.share",
                RequestType.SOCIAL).getLastPost().media;
        assertEquals(app.getString(R.string.app_full_name), content.text);
        assertEquals(app.getString(R.string.app_main_url), content.image.url);
        assertNull(shareAction(Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get()));
    }

    /** The "share" item of the activity's action bar, or null. */
    private static MenuItem shareAction(Activity activity) {
        idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if ("share".equals(String.valueOf(menu.getItem(i).getTitle()))) {
                return menu.getItem(i);
            }
        }
        return null;
    }
}
