package com.galvitor.talent.application.touch.view;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.application.equation.view.EquationInputVariableFragment;
import com.galvitor.talent.application.touch.TouchCalcManager;
import com.galvitor.talent.calc.touch.CalcTouchManager;
import com.galvitor.talent.common.db.HistoryRepository;
import com.galvitor.talent.common.net.request.HttpRequest;
import com.galvitor.talent.common.service.SyncExchangeRateService;
import com.puntek.calculator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Calendar;

import ratesrv.RateServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The currency and unit pages of the touch calculator as the dashboard shows it, and the rate
 * refresh against the rate.php stand-in (stubs/ratesrv) on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertPagesTest {

    private Application app;
    private DashBoardActivity activity;
    private TouchCalcFragment fragment;
    private RateServer server;

    @Before
    public void start() throws Exception {
        // The tables and the editor state live in process singletons; each test starts afresh.
        for (Class<?> type : new Class<?>[] { CalcTouchManager.class, TouchCalcManager.class, HistoryRepository.class }) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            if (type == HistoryRepository.class && instance.get(null) != null) {
                Field helper = type.getDeclaredField("helper");
                helper.setAccessible(true);
                ((SQLiteOpenHelper) helper.get(instance.get(null))).close();
            }
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get();
        idle();
        fragment = (TouchCalcFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @After
    public void stop() {
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private void type(int... keys) {
        for (int key : keys) {
            click(activity.findViewById(key));
        }
    }

    private void openTab(int index) {
        click(((ViewGroup) activity.findViewById(R.id.touch_calc_group_layout)).getChildAt(index));
    }

    private static void pick(ViewGroup wheel, int column, int position) {
        ListView list = (ListView) wheel.getChildAt(column);
        list.performItemClick(null, position, position);
        idle();
    }

    /** The page holding a wheel: wheel, its frame, then the page. */
    private static View page(View wheel) {
        return (View) wheel.getParent().getParent();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String editor() {
        return fragment.resultEdit.getText().toString();
    }

    @Test
    public void convertsAmountBetweenCurrenciesAndSwaps() {
        type(R.id.button_1, R.id.button_0, R.id.button_0);
        openTab(2);
        View page = page(fragment.currencyWheel);
        assertEquals("美元 = 7.12人民币", text(page, R.id.touch_calc_currency_left_textview));

        pick(fragment.currencyWheel, 1, 2);
        assertEquals("美元 = 0.92欧元", text(page, R.id.touch_calc_currency_left_textview));
        click(page.findViewById(R.id.touch_calc_currency_button_confirm));
        assertEquals("92", editor());
        assertEquals("92", fragment.resultText.getText().toString());

        click(page.findViewById(R.id.touch_calc_exchange_button));
        assertEquals("欧元 = 1.08696美元", text(page, R.id.touch_calc_currency_left_textview));
        click(page.findViewById(R.id.touch_calc_currency_button_confirm));
        assertEquals("100", editor());
    }

    @Test
    public void convertsBetweenUnitsOfOneKindAndSwaps() {
        type(R.id.button_1, R.id.button_5, R.id.button_0, R.id.button_0);
        openTab(3);
        View page = page(fragment.unitWheel);
        assertEquals("米 = 0.001千米", text(page, R.id.touch_calc_currency_left_textview));
        click(page.findViewById(R.id.touch_calc_currency_button_confirm));
        assertEquals("1.5", editor());

        click(page.findViewById(R.id.touch_calc_exchange_button));
        assertEquals("千米 = 1,000米", text(page, R.id.touch_calc_currency_left_textview));
        click(page.findViewById(R.id.touch_calc_currency_button_confirm));
        assertEquals("1500", editor());

        // Another kind starts from its own first two units: 千克 and 克.
        pick(fragment.unitWheel, 0, 3);
        assertEquals("千克 = 1,000克", text(page, R.id.touch_calc_currency_left_textview));
        click(page.findViewById(R.id.touch_calc_currency_button_confirm));
        assertEquals("1500000", editor());
    }

    /** Clicks refresh, runs the sync the click started, and waits for its broadcast. */
    private void refresh(View page) throws InterruptedException {
        Button button = (Button) page.findViewById(R.id.touch_calc_currency_refresh_button);
        click(button);
        assertFalse(button.isEnabled());
        assertEquals("正在更新汇率…", text(page, R.id.touch_calc_currency_refresh_time_textview));
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncExchangeRateService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(SyncExchangeRateService.class, sync).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !button.isEnabled(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(button.isEnabled());
    }

    private File rateFile(String rates) throws Exception {
        File file = File.createTempFile("rates", ".txt");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(rates);
        writer.close();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 15, 12, 0, 0);
        file.setLastModified(day.getTimeInMillis());
        return file;
    }

    @Test
    public void refreshFromRateServerChangesTableConversionAndTime() throws Exception {
        server = new RateServer(0, rateFile("USD 1\nCNY 7.5\nEUR 0.8\n"));
        server.start();
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
        type(R.id.button_1, R.id.button_0);
        openTab(2);
        View page = page(fragment.currencyWheel);
        assertNotEquals("汇率更新于 2024年03月15日", text(page, R.id.touch_calc_currency_refresh_time_textview));

        refresh(page);
        assertEquals("美元 = 7.5人民币", text(page, R.id.touch_calc_currency_left_textview));
        assertEquals("汇率更新于 2024年03月15日", text(page, R.id.touch_calc_currency_refresh_time_textview));
        // Currencies the synced table lacks are gone: the wheel holds USD, CNY, EUR only.
        assertEquals(3, ((ListView) fragment.currencyWheel.getChildAt(1)).getCount());
        click(page.findViewById(R.id.touch_calc_currency_button_confirm));
        assertEquals("75", editor());
    }

    @Test
    public void anotherCalculatorStopsWaitingForTheRefresh() {
        openTab(2);
        click(page(fragment.currencyWheel).findViewById(R.id.touch_calc_currency_refresh_button));
        Intent synced = new Intent("com.puntek.studyabroad.common.service.SyncStepsService.BROADCAST_ACTION_SYNC_EXCHANGE_RATE_SUCCESS");
        assertEquals(1, shadowOf(app).getReceiversForIntent(synced).size());
        activity.replaceFragment(new EquationInputVariableFragment(), "other");
        idle();
        assertTrue(shadowOf(app).getReceiversForIntent(synced).isEmpty());
    }

    @Test
    public void failedRefreshReenablesButtonAndKeepsTable() throws Exception {
        // A port that was free a moment ago: nothing answers there.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        openTab(2);
        View page = page(fragment.currencyWheel);
        String time = text(page, R.id.touch_calc_currency_refresh_time_textview);

        refresh(page);
        assertEquals("美元 = 7.12人民币", text(page, R.id.touch_calc_currency_left_textview));
        assertEquals(time, text(page, R.id.touch_calc_currency_refresh_time_textview));
        assertEquals(14, CalcTouchManager.getInstance().getCurrencies().size());
    }
}
