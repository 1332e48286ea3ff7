package com.galvitor.talent.application.cordova;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The stock calculators opened as the dashboard opens them, on the A-share costs of js/stock.js.
 */
public class StockCalcsTest extends CalcPageTest {
    @Test
    public void tradingCostsOfASaleAndOfASmallPurchase() {
        open("交易手续费", "stockjysxf");
        choose("side", "sell");
        type("price", "10");
        type("shares", "10,000");
        calculate();
        assertEquals(Arrays.asList("成交金额 100000.00 元", "佣金 25.00 元", "印花税 50.00 元", "过户费 1.00 元",
                "费用合计 76.00 元"), rows());

        // a purchase pays no stamp duty, and the commission its 5-yuan minimum
        choose("side", "buy");
        type("shares", "1000");
        calculate();
        assertEquals(Arrays.asList("成交金额 10000.00 元", "佣金 5.00 元", "印花税 0.00 元", "过户费 0.10 元",
                "费用合计 5.10 元"), rows());

        type("price", "");
        calculate();
        assertEquals("请输入成交价格、数量和佣金费率", toast());
    }

    @Test
    public void investmentProfitAfterTheCostsOfBothTrades() {
        open("投资损益", "stocktzsy");
        type("buy", "10");
        type("sell", "12");
        type("shares", "10000");
        calculate();
        assertEquals(Arrays.asList("买入金额 100000.00 元", "卖出金额 120000.00 元", "交易费用 117.20 元",
                "净盈亏 19882.80 元", "收益率 19.88 %"), rows());
    }

    @Test
    public void breakEvenPriceCoversTheSaleCostsAndTheirMinimum() {
        open("保本卖出价", "stockbbmc");
        type("price", "10");
        type("shares", "10000");
        calculate();
        assertEquals(Arrays.asList("买入成本 100026.00 元", "保本卖出价 10.010 元", "需上涨 0.10 %"), rows());

        // the sale's commission stays under 5 yuan
        type("shares", "1000");
        calculate();
        assertEquals(Arrays.asList("买入成本 10005.10 元", "保本卖出价 10.015 元", "需上涨 0.15 %"), rows());
    }

    @Test
    public void priceEarningsRatio() {
        open("市盈率", "stockbond-profit");
        type("price", "30");
        type("eps", "1.2");
        calculate();
        assertEquals(Arrays.asList("市盈率 25.00 倍"), rows());
    }
}
