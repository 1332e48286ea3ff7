package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The loan calculators of the dashboard, opened by title and key, against figures worked by hand.
 */
public class LoanCalcsTest extends CalcPageTest {

    @Test
    public void affordabilityAddsTheLoanTheMonthlyPaymentRepaysToTheFunds() {
        open("购房能力评估", "loanaffordability");
        calculate();
        assertEquals(Arrays.asList("可贷款额 1113474.92 元", "可购房总价 1613474.92 元", "可购房单价 17927.50 元/平方米"), rows());

        type("area", "");
        calculate();
        assertEquals("请输入资金、月还款额、利率和面积", toast());
    }

    @Test
    public void prepaymentShortensTheTermOrLowersThePayment() {
        open("提前还贷", "loanprepayment");
        choose("mode", "term");
        calculate();
        assertEquals(Arrays.asList("剩余本金 960934.86 元", "原月供 4490.45 元", "新月供 4478.04 元",
                "剩余还款月数 235 月", "节省利息 256450.10 元"), rows());

        choose("method", "principal");
        choose("mode", "payment");
        calculate();
        assertEquals(Arrays.asList("剩余本金 933333.33 元", "原月供 5500.00 元", "新月供 4321.43 元",
                "剩余还款月数 336 月", "节省利息 98291.67 元"), rows());

        type("prepay", "100");
        calculate();
        assertEquals(Arrays.asList("剩余本金 933333.33 元", "节省利息 458694.44 元"), rows());
    }

    @Test
    public void taxOnANewHomeIsTheDeedTax() {
        open("购房税费", "loantax");
        type("area", "150");
        choose("home", "2");
        calculate();
        assertEquals(Arrays.asList("契税税率 2 %", "契税 20000.00 元"), rows());
    }

    @Test
    public void fundLoanIsTheLeastOfIncomePriceAndCeiling() {
        open("公积金贷款额度", "loanfund");
        calculate();
        assertEquals(Arrays.asList("按还款能力 1873408.95 元", "按房价 1200000.00 元", "可贷额度 1000000.00 元",
                "月供 4003.40 元"), rows());
    }

    @Test
    public void secondHandHomeHeldUnderTwoYearsPaysVatAndIncomeTax() {
        open("二手房税费计算器", "loansecondhandhouse");
        choose("held", "0");
        type("area", "150");
        calculate();
        assertEquals(Arrays.asList("契税（买方） 28571.43 元", "增值税及附加（卖方） 100952.38 元",
                "个人所得税（卖方） 19047.62 元", "税费合计 148571.43 元"), rows());
    }
}
