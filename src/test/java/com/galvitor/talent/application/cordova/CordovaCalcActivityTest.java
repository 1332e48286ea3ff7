package com.galvitor.talent.application.cordova;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.galvitor.talent.application.cordova.view.CordovaCalcActivity;
import com.galvitor.talent.calc.cordova.entity.CordovaCalcResultElement;
import com.galvitor.talent.common.cordava.arg.CordovaCalcResultPlugArgs;
import com.galvitor.talent.core.util.JsonBinder;
import com.sun.net.httpserver.HttpServer;
import com.puntek.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loanhouse calculator end to end: the form from its ui.json, its page's script on Rhino, the
 * plugin and the result list.
 */
public class CordovaCalcActivityTest extends CalcPageTest {
    @Before
    public void open() {
        open("房贷计算器", "loanhouse");
    }

    @Test
    public void calculatesFromTheFormIntoTheResultRows() {
        type("amount", "150");
        select("years", 5);
        calculate();

        List<String> rows = rows();
        assertEquals("贷款总额 1500000.00 元", rows.get(0));
        assertEquals("还款月数 360 月", rows.get(1));
        assertEquals("每月月供 7960.90 元", rows.get(2));
        assertEquals("支付利息 1365924.29 元", rows.get(3));
        assertEquals("还款总额 2865924.29 元", rows.get(4));
        assertEquals(6, rows.size());
        // groups end with a divider, the last one doesn't
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.cordova_calc_result_item_divide_line).getVisibility());
        assertEquals(View.GONE, row(5).findViewById(R.id.cordova_calc_result_item_divide_line).getVisibility());
        // reading the form leaves what a description shows
        assertEquals("计算结果仅供参考，以银行实际放款为准。", item("note").getCalcElement().getEleValue());
        // and so does setting back what was read
        activity.setValue(activity.getValue(null));
        assertEquals("计算结果仅供参考，以银行实际放款为准。", text(item("note"), R.id.cordova_calc_element_description_value));

        type("amount", "");
        calculate();
        assertEquals("请输入贷款金额和利率", toast());
    }

    @Test
    public void recreatedCalculatorHasOneResultList() {
        CordovaCalcActivity recreated = Robolectric.buildActivity(CordovaCalcActivity.class, activity.getIntent()).setup().recreate().get();
        assertEquals(1, ((ViewGroup) recreated.findViewById(R.id.cordova_calc_result_layout)).getChildCount());
    }

    @Test
    public void selectsChangeTheFieldsAndTheRows() {
        View rate = item("rate");
        assertEquals(View.GONE, rate.getVisibility());
        select("ratetype", 3);
        assertEquals(View.VISIBLE, rate.getVisibility());
        type("rate", "6");
        calculate();
        assertEquals("每月月供 7164.31 元", rows().get(2));

        select("ratetype", 0);
        assertEquals(View.GONE, rate.getVisibility());
        assertFalse(activity.getValue(null).toString().contains("\"rate\""));

        select("method", 1);
        calculate();
        assertEquals("首月月供 8250.00 元", rows().get(2));
        assertEquals("每月递减 17.01 元", rows().get(3));
        assertEquals("支付利息 492041.67 元", rows().get(4));
    }

    @Test
    public void helpButtonsOpenTheirDialogs() {
        assertEquals(View.GONE, item("years").findViewById(R.id.cordova_calc_element_select_tip).getVisibility());
        item("amount").findViewById(R.id.cordova_calc_element_input_tip).performClick();
        DialogFragment dialog = dialog("BaseItemView.ele_help");
        assertEquals("贷款金额", text(dialog.getView(), R.id.common_dialog_title));
        assertEquals("向银行借的钱，不含首付。", text(dialog.getView(), R.id.common_dialog_content_textview));
        dialog.getView().findViewById(R.id.common_dialog_left_button).performClick();
        assertNull(dialog("BaseItemView.ele_help"));

        calculate();
        row(3).findViewById(R.id.cordova_calc_result_item_tip).performClick();
        assertEquals("贷款期内支付给银行的利息总和。", text(dialog("支付利息").getView(), R.id.common_dialog_content_textview));
    }

    @Test
    public void pickedDateIsSentWithItsMonth() {
        pickDate("start", 2025, 0, 31);
        pickDate("start", 2025, 1, 15);
        assertEquals("2025-02-15", text(item("start"), R.id.cordova_calc_element_time_value));
        calculate();
        assertEquals("最后还款 2045-01 ", rows().get(5));
    }

    @Test
    public void fundListShowsResultsThatArriveTwice() throws Exception {
        JSONArray subs = new JSONArray();
        for (String id : "title type code total rate year worth increase rank lastincrease lastrank beforeincrease beforerank".split(" ")) {
            subs.put(new JSONObject().put("ele_id", id).put("ele_value", id.equals("rank") ? "N/A" : id.toUpperCase()));
        }
        CordovaCalcResultPlugArgs args = new CordovaCalcResultPlugArgs();
        JsonBinder.fromJson(args, new JSONObject().put("type", "commongupiao")
                .put("data", new JSONArray().put(new JSONObject().put("sub_eles", subs))));
        List<CordovaCalcResultElement> funds = args.getData();
        activity.doResult(0, args.getType(), funds);
        activity.doResult(0, args.getType(), funds);

        View row = row(0);
        assertEquals("TITLE", text(row, R.id.cordova_calc_result_common_gupiao_title_textview));
        assertEquals("TYPE (CODE)", text(row, R.id.cordova_calc_result_common_gupiao_type_textview));
        assertEquals("", text(row, R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_this_year_textview));
        assertEquals("N/A", text(row, R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_this_year_na_textview));
    }

    @Test
    public void pageRequestReachesAServerOnThisMachine() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fund", exchange -> {
            String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] reply = (exchange.getRequestMethod() + " " + body).getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String url = "'http://127.0.0.1:" + server.getAddress().getPort() + "/fund";
        try {
            page.eval("var reply; CalcPage.request(" + url + "', 'post', {code: '000001'}, function (body) { reply = body; });");
            page.waitFor("reply !== undefined");
            assertEquals("POST code=000001", page.string("reply"));

            page.eval("var failure; CalcPage.request(" + url + "?x=1', 'get', {}, null, function (error) { failure = JSON.parse(error); });");
            page.waitFor("failure !== undefined");
            assertEquals(-2, ((Number) page.eval("failure.status")).intValue());
        } finally {
            server.stop(0);
        }
    }

    private DialogFragment dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
