package com.galvitor.talent.calc.touch.model;

import java.math.BigDecimal;

/**
 * 一种货币, as listed by CalcTouchManager.getCurrencies(). The rate is the amount of this currency
 * worth one unit of the table's base currency (assets/convert/currencies.json, or the synced
 * table in RateCache).
 */
public class CurrencyItem {

    private final String name;
    private final String code;
    private final BigDecimal rate;

    public CurrencyItem(String code, String name, BigDecimal rate) {
        this.code = code;
        this.name = name;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public BigDecimal getRate() {
        return rate;
    }
}
