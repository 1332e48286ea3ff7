package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The car calculators, opened as the dashboard opens them, against figures worked out by hand.
 */
public class CarCalcsTest extends CalcPageTest {

    @Test
    public void fullPayment() {
        open("全款购车", "carfull");
        type("price", "200000");
        choose("displacement", "2");
        calculate();
        assertEquals(Arrays.asList("购置税 17699.12 元", "车船税 480.00 元/年", "交强险 950.00 元", "车辆损失险 2635.00 元",
                "第三者责任险 2242.00 元", "购车总价 224006.12 元"), rows());
    }

    @Test
    public void loan() {
        open("贷款购车", "carloan");
        type("price", "200000");
        choose("displacement", "2");
        calculate();
        assertEquals(Arrays.asList("首付款 60000.00 元", "贷款金额 140000.00 元", "月供 4180.23 元", "支付利息 10488.26 元"),
                rows().subList(0, 4));
        assertEquals(Arrays.asList("首期付款 84006.12 元", "购车总花费 234494.37 元"), rows().subList(9, 11));
    }

    @Test
    public void insurance() {
        open("车险计算", "autoinsurance");
        type("price", "150000");
        choose("seats", "1");
        choose("limit", "50");
        calculate();
        assertEquals(Arrays.asList("交强险 1100.00 元", "车辆损失险 2091.00 元", "第三者责任险 1507.00 元", "保费合计 4698.00 元"),
                rows());
    }

    @Test
    public void taxes() {
        open("购车税费", "autotax");
        type("price", "150000");
        calculate();
        assertEquals(Arrays.asList("购置税 13274.34 元", "车船税 420.00 元/年", "税费合计 13694.34 元"), rows());
    }

    @Test
    public void fuel() {
        open("汽车油耗", "autofuel");
        type("distance", "500");
        type("fuel", "40");
        type("price", "7.5");
        calculate();
        assertEquals(Arrays.asList("百公里油耗 8.00 升", "油费 300.00 元", "每公里油费 0.60 元"), rows());
    }

    @Test
    public void emptyPriceAsksForIt() {
        open("全款购车", "carfull");
        calculate();
        assertEquals("请输入裸车价", toast());
        assertEquals(0, rows().size());
    }
}
