package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The deposit and savings calculators of the dashboard, opened by title and key, against figures
 * worked by hand.
 */
public class DepositCalcsTest extends CalcPageTest {

    @Test
    public void currentDepositEarnsByTheDay() {
        open("活期存款", "depositcurrent");
        pickDate("start", 2025, 0, 1);
        pickDate("end", 2025, 11, 31);
        calculate();
        assertEquals(Arrays.asList("存期 364 天", "利息 35.39 元", "本息合计 10035.39 元"), rows());

        pickDate("end", 2025, 0, 1);
        calculate();
        assertEquals("支取日期须晚于存入日期", toast());
        type("amount", "");
        calculate();
        assertEquals("请输入存入金额和年利率", toast());
    }

    @Test
    public void fixedDepositTakesTheRateOfTheChosenTerm() {
        open("整存整取", "depositzxzq");
        choose("term", "60");
        calculate();
        assertEquals(Arrays.asList("到期利息 1375.00 元", "本息合计 11375.00 元"), rows());
    }

    @Test
    public void installmentDepositEarnsOnEachMonthsDeposit() {
        open("零存整取", "depositlxzq");
        calculate();
        assertEquals(Arrays.asList("本金合计 12000.00 元", "到期利息 71.50 元", "本息合计 12071.50 元"), rows());
    }

    @Test
    public void depositWithoutTermPaysSixTenthsOfTheFixedRateFromThreeMonths() {
        open("定活两便", "depositdhlb");
        pickDate("start", 2025, 0, 1);
        pickDate("end", 2025, 6, 1);
        calculate();
        assertEquals(Arrays.asList("存期 181 天", "年利率 0.78 %", "利息 39.22 元", "本息合计 10039.22 元"), rows());

        pickDate("end", 2025, 2, 31);
        calculate();
        assertEquals("年利率 0.35 %", rows().get(1));
    }

    @Test
    public void sumTakenOutInPartsEarnsOnTheAverageBalance() {
        open("整存零取", "bankzclq");
        calculate();
        assertEquals(Arrays.asList("每次支取 1000.00 元", "支取次数 12 次", "到期利息 71.50 元", "本息合计 12071.50 元"), rows());
    }

    @Test
    public void interestIsTakenInPartsAndThePrincipalKept() {
        open("存本取息", "bankcbqx");
        choose("every", "3");
        calculate();
        assertEquals(Arrays.asList("每次取息 27.50 元", "取息次数 4 次", "利息合计 110.00 元"), rows());
    }

    @Test
    public void noticeDepositEarnsByTheDayAtTheRateOfItsKind() {
        open("通知存款", "banktzck");
        choose("notice", "1");
        pickDate("start", 2025, 0, 1);
        pickDate("end", 2025, 2, 1);
        calculate();
        assertEquals(Arrays.asList("存期 59 天", "利息 65.56 元", "本息合计 50065.56 元"), rows());
    }

    @Test
    public void educationSavingsIsCappedAtTwentyThousand() {
        open("教育储蓄", "bankeducation");
        calculate();
        assertEquals(Arrays.asList("本金合计 18000.00 元", "到期利息 763.13 元", "本息合计 18763.13 元"), rows());

        choose("term", "72");
        calculate();
        assertEquals("教育储蓄本金合计最高2万元", toast());
    }

    @Test
    public void compoundInterestGrowsByTheRateEachYear() {
        open("复利计算", "toolfljs");
        calculate();
        assertEquals(Arrays.asList("本息合计 16288.95 元", "利息 6288.95 元"), rows());
    }
}
