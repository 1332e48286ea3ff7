/*
 * Stand-in for the binary-operator base class of the expression evaluator that the app bundles
 * (an altered copy of the JEval expression-evaluation library, with BigDecimal arithmetic; no
 * registry serves that copy). Written from its caller MultiplicationHighPriorityOperator: a symbol, a
 * precedence (higher binds tighter), a double form and a BigDecimal form.
 */
package net.sourceforge.jeval.operator;

import java.math.BigDecimal;

public abstract class AbstractOperator {

    private final String symbol;
    private final int precedence;
    private boolean bigDecimal;

    public AbstractOperator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    /**
     * True: the evaluator uses evaluate(BigDecimal, BigDecimal) while both operands are finite, and the
     * double form only when that throws ArithmeticException or an operand is infinite.
     */
    public void setBigDecimal(boolean bigDecimal) {
        this.bigDecimal = bigDecimal;
    }

    public abstract double evaluate(double x1, double x2);

    public abstract BigDecimal evaluate(BigDecimal x1, BigDecimal x2);

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isBigDecimal() {
        return bigDecimal;
    }
}
