package com.galvitor.talent.calc.touch.model;

import java.math.BigDecimal;

/**
 * 一种单位, as listed by CalcTouchManager.getUnits(). The factor is the size of this unit in the
 * first unit of its kind (assets/convert/units.json); only units of one kind convert.
 */
public class UnitItem {

    private final String name;
    private final String kind;
    private final BigDecimal factor;

    public UnitItem(String kind, String name, BigDecimal factor) {
        this.kind = kind;
        this.name = name;
        this.factor = factor;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public BigDecimal getFactor() {
        return factor;
    }
}
