package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The foreign exchange calculators opened from the dashboard; banks quote yuan per 100 units.
 */
public class ForexCalcsTest extends CalcPageTest {
    @Test
    public void buyingBeyondTheYearlyDollarQuota() {
        open("购汇", "forexbuy");
        type("amount", "60000");
        type("rate", "718.45");
        calculate();
        assertEquals(Arrays.asList("所需人民币 431070.00 元", "超出年度额度 10000.00 美元"), rows());

        type("rate", "");
        calculate();
        assertEquals("请输入购汇金额和银行卖出价", toast());
    }

    @Test
    public void settlingCashAtTheCashBuyingRate() {
        open("结汇", "forexsettle");
        choose("currency", "欧元");
        type("amount", "2000");
        type("spot", "770");
        choose("kind", "cash");
        type("cash", "765.3");
        calculate();
        assertEquals(Arrays.asList("可得人民币 15306.00 元"), rows());
    }

    @Test
    public void exchangingThroughYuan() {
        open("外汇兑换", "forexexchange");
        type("amount", "1000");
        type("buy", "715.2");
        type("sell", "782.4");
        calculate();
        // 1000 * 7.152 = 7152 yuan buys 7152 / 7.824 euros
        assertEquals(Arrays.asList("折合人民币 7152.00 元", "可兑换 914.11 欧元", "1美元兑 0.9141 欧元"), rows());
    }

    @Test
    public void timeDepositInterestForTheTerm() {
        open("外汇储蓄", "forexexdeposit");
        type("amount", "10000");
        choose("months", "6");
        type("rate", "2.5");
        calculate();
        assertEquals(Arrays.asList("到期利息 125.00 美元", "本息合计 10125.00 美元"), rows());
    }

    @Test
    public void comparingTwoBanksQuotes() {
        open("哪家银行划算", "forexexcompare");
        type("amount", "5000");
        type("a", "718.45");
        type("b", "717.9");
        calculate();
        assertEquals(Arrays.asList("甲银行需 35922.50 元", "乙银行需 35895.00 元", "更划算 乙银行 ", "可节省 27.50 元"), rows());
    }
}
