package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The income tax calculators, each opened as the dashboard opens it, with figures worked out by hand.
 */
public class IncomeCalcsTest extends CalcPageTest {
    private void assertRows(String... rows) {
        assertEquals(Arrays.asList(rows), rows());
    }

    @Test
    public void salaryTax() {
        open("个税计算", "newincome");
        type("salary", "20000");
        type("insurance", "2000");
        type("special", "2000");
        calculate();
        assertRows("应纳税所得额 11000.00 元", "适用税率 10 %", "速算扣除数 210.00 元", "应缴个税 890.00 元", "税后工资 17110.00 元");
    }

    @Test
    public void emptySalaryIsAnsweredWithAToast() {
        open("个税计算", "newincome");
        calculate();
        assertEquals("请输入税前工资和扣除金额", toast());
        assertEquals(0, rows().size());
    }

    @Test
    public void takeHomePay() {
        open("实发工资", "incomereal-income");
        type("salary", "20000");
        type("base", "10000");
        calculate();
        assertRows("五险一金 2250.00 元", "个人所得税 1140.00 元", "实发工资 16610.00 元");
    }

    @Test
    public void labourRemunerationWithheld() {
        open("劳务报酬所得", "incomeremuneration");
        type("income", "30000");
        calculate();
        assertRows("应纳税所得额 24000.00 元", "预扣率 30 %", "速算扣除数 2000.00 元", "应缴个税 5200.00 元", "税后收入 24800.00 元");
    }

    @Test
    public void soleProprietorBusiness() {
        open("个体经营所得", "incomepersonal");
        type("income", "300000");
        type("cost", "100000");
        calculate();
        assertRows("应纳税所得额 140000.00 元", "适用税率 20 %", "速算扣除数 10500.00 元", "应缴个税 17500.00 元", "税后所得 182500.00 元");
    }

    @Test
    public void contractedBusinessForItsMonths() {
        open("承包承租经营所得", "incomecbcz");
        type("income", "100000");
        type("months", "10");
        calculate();
        assertRows("应纳税所得额 50000.00 元", "适用税率 10 %", "速算扣除数 1500.00 元", "应缴个税 3500.00 元", "税后所得 96500.00 元");
    }

    @Test
    public void annualBonusRateFromATwelfth() {
        open("年终奖计算", "incomenzj");
        type("bonus", "36000");
        calculate();
        assertRows("应纳税所得额 36000.00 元", "适用税率 3 %", "速算扣除数 0.00 元", "应缴个税 1080.00 元", "税后年终奖 34920.00 元");

        type("bonus", "36001");
        calculate();
        assertEquals("应缴个税 3390.10 元", rows().get(3));
    }

    @Test
    public void royaltiesReducedBy30Percent() {
        open("稿酬所得", "incomegcsd");
        type("income", "10000");
        calculate();
        assertRows("应纳税所得额 5600.00 元", "适用税率 20 %", "应缴个税 1120.00 元", "税后收入 8880.00 元");
    }

    @Test
    public void licenceFeeUpTo4000Less800() {
        open("特许权使用费所得", "incometxqsy");
        type("income", "3000");
        calculate();
        assertRows("应纳税所得额 2200.00 元", "适用税率 20 %", "应缴个税 440.00 元", "税后收入 2560.00 元");
    }

    @Test
    public void leaseRepairsAtMost800() {
        open("财产租赁所得", "incomecczl");
        type("rent", "5000");
        type("taxes", "300");
        type("repair", "1000");
        calculate();
        assertRows("应纳税所得额 3100.00 元", "适用税率 20 %", "应缴个税 620.00 元", "税后收入 4380.00 元");
    }

    @Test
    public void transferOnTheGain() {
        open("财产转让所得", "incomecczr");
        type("income", "500000");
        type("cost", "300000");
        type("fees", "20000");
        calculate();
        assertRows("应纳税所得额 180000.00 元", "适用税率 20 %", "应缴个税 36000.00 元", "税后收入 464000.00 元");
    }

    @Test
    public void interestAndDividends() {
        open("利息股息红利所得", "incomelxgxhl");
        type("income", "1000");
        calculate();
        assertRows("应纳税所得额 1000.00 元", "适用税率 20 %", "应缴个税 200.00 元", "税后收入 800.00 元");
    }

    @Test
    public void incidentalIncome() {
        open("偶然所得", "incomeoursd");
        type("income", "50000");
        calculate();
        assertRows("应纳税所得额 50000.00 元", "适用税率 20 %", "应缴个税 10000.00 元", "税后收入 40000.00 元");
    }

    @Test
    public void otherIncome() {
        open("其他所得", "incomeqtsd");
        type("income", "2000");
        calculate();
        assertRows("应纳税所得额 2000.00 元", "适用税率 20 %", "应缴个税 400.00 元", "税后收入 1600.00 元");
    }
}
