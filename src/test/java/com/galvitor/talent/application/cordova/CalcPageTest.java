package com.galvitor.talent.application.cordova;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvitor.talent.application.cordova.view.CordovaCalcActivity;
import com.galvitor.talent.application.cordova.view.view.CordovaCalcBaseItemView;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcElementOption;
import com.galvitor.talent.common.net.request.HttpRequest;
import com.puntek.calculator.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ratesrv.RateServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a data-driven calculator as the dashboard's menu does, runs its page on Rhino and works
 * its form: typing, picking options and dates, calculating and reading the result rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScripts.ScriptWebView.class)
public abstract class CalcPageTest {
    protected CordovaCalcActivity activity;
    protected PageScripts page;
    private RateServer server;

    protected void open(String title, String key) {
        if (page != null) {
            page.close();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CordovaCalcActivity.class)
                .putExtra(CordovaCalcActivity.EXTRA_KEY_TITLE, title)
                .putExtra(CordovaCalcActivity.EXTRA_KEY_URL, key);
        activity = Robolectric.buildActivity(CordovaCalcActivity.class, intent).setup().get();
        page = PageScripts.open(activity);
    }

    /** Starts the stand-in server on a free port and points the app's requests at it. */
    protected void startServer() throws Exception {
        server = new RateServer(0, new File("stubs/ratesrv/rates.txt"));
        server.start();
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void close() {
        if (page != null) {
            page.close();
        }
        System.clearProperty(HttpRequest.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    /** Idles the main looper until done (a reply from a background thread). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected void calculate() {
        activity.findViewById(R.id.cordova_calc_result_calc_button).performClick();
    }

    protected CordovaCalcBaseItemView item(String id) {
        for (CordovaCalcBaseItemView view : activity.getViews()) {
            if (id.equals(view.getCalcElement().getEleId())) {
                return view;
            }
        }
        throw new AssertionError(id);
    }

    protected void type(String id, String text) {
        EditText input = (EditText) item(id).findViewById(R.id.cordova_calc_element_input_value);
        input.requestFocus();
        input.setText(text);
        input.clearFocus();
    }

    protected void select(String id, int position) {
        Spinner spinner = (Spinner) item(id).findViewById(R.id.cordova_calc_element_select_spinner);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the option whose payload is given. */
    protected void choose(String id, String payload) {
        List<CordovaCalcElementOption> options = item(id).getCalcElement().getEleOptions();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getPayload().equals(payload)) {
                select(id, i);
                return;
            }
        }
        throw new AssertionError(id + " has no " + payload);
    }

    /** Picks a date in the element's picker; month is 0-based as in the picker. */
    protected void pickDate(String id, int year, int month, int day) {
        item(id).findViewById(R.id.cordova_calc_element_time_value).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected View row(int position) {
        ListView list = (ListView) activity.findViewById(R.id.cordova_calc_result_list_view);
        return list.getAdapter().getView(position, null, list);
    }

    /** Each result row as "label value unit". */
    protected List<String> rows() {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.cordova_calc_result_list_view)).getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = row(i);
            rows.add(text(row, R.id.cordova_calc_result_item_label) + " " + text(row, R.id.cordova_calc_result_item_value)
                    + " " + text(row, R.id.cordova_calc_result_item_unit));
        }
        return rows;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
