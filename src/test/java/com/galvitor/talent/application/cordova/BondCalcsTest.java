package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The bond calculators opened from the dashboard; prices per 100 yuan of face value.
 */
public class BondCalcsTest extends CalcPageTest {
    @Test
    public void holdingPeriodYieldAfterInterestTax() {
        open("债券收益率", "bondsyl");
        type("buy", "98.5");
        type("sell", "101.2");
        type("rate", "3.65");
        type("days", "200");
        choose("tax", "20");
        calculate();
        // interest 3.65 * 0.8 * 200 / 365 = 1.6; (2.7 + 1.6) / 98.5 * 365 / 200 = 7.967%
        assertEquals(Arrays.asList("利息收入 1.60 元", "持有期收益 4.30 元", "持有期收益率 7.97 %"), rows());

        type("days", "");
        calculate();
        assertEquals("请输入买卖价格、票面利率和持有天数", toast());
    }

    @Test
    public void yieldToMaturityCompoundsOverHalfYearCoupons() {
        open("到期收益率", "bonddqsyl");
        type("price", "99");
        type("rate", "3");
        choose("frequency", "2");
        pickDate("buydate", 2026, 11, 15);
        pickDate("enddate", 2028, 8, 15);
        calculate();
        // accrued 1.5 * 91 / 181; 99.754 = sum(1.5 / (1 + y/2)^(90/181 + i), i < 4) + 100 / (1 + y/2)^(90/181 + 3)
        assertEquals(Arrays.asList("应计利息 0.75 元", "买入全价 99.75 元", "剩余天数 640 天", "到期收益率 3.59 %"), rows());
    }

    @Test
    public void subscriberYieldSpreadsTheDiscountOverTheTerm() {
        open("认购收益率", "bondrgsyl");
        type("price", "98");
        type("rate", "3");
        type("years", "5");
        calculate();
        // (3 + 2 / 5) / 98
        assertEquals(Arrays.asList("利息收入 15.00 元", "到期收益 17.00 元", "认购收益率 3.47 %"), rows());
    }

    @Test
    public void sellerAndBuyerYieldsInTheLastCouponPeriod() {
        open("债券买卖比较", "bondmmbj");
        type("rate", "3.2");
        type("buy", "99.3");
        type("price", "100.1");
        choose("tax", "20");
        pickDate("buydate", 2026, 2, 1);
        pickDate("tradedate", 2026, 11, 10);
        pickDate("enddate", 2027, 4, 20);
        calculate();
        // seller (0.8 + 2.56 * 284 / 365) / 99.3 * 365 / 284; buyer pays 100.1 + 3.2 * 204 / 365 = 101.889
        // for 102.56 in 161 days
        assertEquals(Arrays.asList("卖方持有天数 284 天", "卖方持有期收益率 3.61 %", "买方到期收益率 1.49 %"), rows());

        pickDate("tradedate", 2027, 4, 20);
        calculate();
        assertEquals("请输入票面利率和买卖价格，日期须依次为买入、成交、到期", toast());
    }
}
