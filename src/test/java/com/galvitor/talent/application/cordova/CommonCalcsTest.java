package com.galvitor.talent.application.cordova;

import android.view.View;
import android.widget.ListView;

import com.puntek.calculator.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The fund selector against the stand-in server, the capital-numeral amount and the decimal and
 * fraction converter.
 */
public class CommonCalcsTest extends CalcPageTest {

    @Test
    public void fundsHoldingAStockAreListedFromTheServer() throws Exception {
        startServer();
        open("个股基金选择器", "commongupiao");
        type("code", "600519");
        calculate();
        ListView list = (ListView) activity.findViewById(R.id.cordova_calc_result_list_view);
        await(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        View fund = row(1);
        assertEquals("示例价值股票", text(fund, R.id.cordova_calc_result_common_gupiao_title_textview));
        assertEquals("股票型 (100002)", text(fund, R.id.cordova_calc_result_common_gupiao_type_textview));
        assertEquals("18.06亿元", text(fund, R.id.cordova_calc_result_common_gupiao_fund_scale_value_textview));
        assertEquals("-3.75%", text(fund, R.id.cordova_calc_result_common_gupiao_fund_equity_info_rate_last_year_textview));
        assertEquals("40/270", text(fund, R.id.cordova_calc_result_common_gupiao_fund_equity_info_rank_year_before_last_textview));
    }

    @Test
    public void amountIsWrittenInCapitalNumerals() {
        open("人民币大小写转换", "tooldaxie");
        type("amount", "105000.07");
        calculate();
        assertEquals(Arrays.asList("大写金额 壹拾万零伍仟元零柒分 "), rows());
        type("amount", "20000000.5");
        calculate();
        assertEquals(Arrays.asList("大写金额 贰仟万元伍角整 "), rows());
    }

    @Test
    public void emptyAmountIsAskedFor() {
        open("人民币大小写转换", "tooldaxie");
        calculate();
        assertEquals("请输入金额，最多12位整数、2位小数", toast());
    }

    @Test
    public void decimalsAndFractionsConvertBothWays() {
        open("小数分数转换", "toolfxshfs");
        type("number", "-1.25");
        calculate();
        assertEquals(Arrays.asList("分数 -5/4 "), rows());
        type("number", "4/6");
        calculate();
        assertEquals(Arrays.asList("小数 0.6666666667 ", "最简分数 2/3 "), rows());
    }
}
