/*
 * JEval binary operator for "×" at precedence 7, flagged for BigDecimal evaluation, that returns
 * zero products as plain BigDecimal.ZERO.
 */
package com.galvitor.talent.calc.touch.op;

import net.sourceforge.jeval.operator.AbstractOperator;

import java.math.BigDecimal;

public class MultiplicationHighPriorityOperator extends AbstractOperator {

    public MultiplicationHighPriorityOperator() {
        super("×", 7);
        setBigDecimal(true);
    }

    @Override
    public double evaluate(double x1, double x2) {
        return x1 * x2;
    }

    @Override
    public BigDecimal evaluate(BigDecimal x1, BigDecimal x2) {
        BigDecimal result = x1.multiply(x2);
        // A product whose double value is 0, such as 0.00 or 1E-200 × 1E-200, becomes
        // BigDecimal.ZERO.
        if (result.doubleValue() == BigDecimal.ZERO.doubleValue()) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

}
