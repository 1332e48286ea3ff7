package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The fund calculators opened as the dashboard opens them, on the fees of js/fund.js.
 */
public class FundCalcsTest extends CalcPageTest {
    @Test
    public void subscriptionAtParWithTheOfferInterest() {
        open("认购份额", "fundrgfe");
        type("amount", "10000");
        type("interest", "3.5");
        calculate();
        assertEquals(Arrays.asList("认购费用 118.58 元", "净认购金额 9881.42 元", "认购份额 9884.92 份"), rows());
    }

    @Test
    public void purchaseAtTheDaysNetValue() {
        open("申购份额", "fundsgfe");
        type("amount", "10000");
        type("nav", "1.25");
        calculate();
        assertEquals(Arrays.asList("申购费用 147.78 元", "净申购金额 9852.22 元", "申购份额 7881.77 份"), rows());

        type("nav", "");
        calculate();
        assertEquals("请输入申购金额、费率和净值", toast());
    }

    @Test
    public void redemptionLessItsFee() {
        open("赎回资金", "funddhzj");
        type("shares", "10000");
        type("nav", "1.25");
        calculate();
        assertEquals(Arrays.asList("赎回总额 12500.00 元", "赎回费用 62.50 元", "赎回金额 12437.50 元"), rows());
    }

    @Test
    public void structuredFundSharesProfitAndLoss() {
        open("分级基金损益", "fundfbxy");
        type("end", "1.1");
        type("rate", "6");
        type("days", "73");
        type("amount", "10000");
        calculate();
        assertEquals(Arrays.asList("A类期末净值 1.0120 元", "A类收益率 1.20 %", "A类损益 120.00 元",
                "B类期末净值 1.1880 元", "B类收益率 18.80 %", "B类损益 1880.00 元"), rows());
    }
}
