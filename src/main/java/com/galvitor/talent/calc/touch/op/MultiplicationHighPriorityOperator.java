package com.galvitor.talent.calc.touch.op;

import b.a.a.c.a_2;

import java.math.BigDecimal;

public class MultiplicationHighPriorityOperator extends a_2 {

    public MultiplicationHighPriorityOperator() {
        // Registers "×" with the value 7.
        super("×", 7);
        a(true);
    }

    @Override
    public double a(double x1, double x2) {
        // Boxing into a Double and unboxing again leaves the product unchanged.
        return new Double(x1 * x2);
    }

    @Override
    public BigDecimal a(BigDecimal x1, BigDecimal x2) {
        BigDecimal result = x1.multiply(x2);
        // Any product whose double value is zero is replaced by BigDecimal.ZERO. This drops scale
        // and very small values, so 0.5 × 0.00 gives 0, not 0.000.
        if (result.doubleValue() == BigDecimal.ZERO.doubleValue()) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

}
