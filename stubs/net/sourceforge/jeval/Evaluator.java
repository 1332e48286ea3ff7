/*
 * Stand-in for the expression evaluator that the app bundles (an altered copy of the JEval
 * expression-evaluation library with BigDecimal arithmetic; no registry serves that copy).
 * Written from its callers: it parses and evaluates infix expressions of numbers, binary
 * operators (AbstractOperator; + and - at 5, * and / at 6, more registered by the caller), unary
 * signs, parentheses, named functions (EvalFunction, arguments split by ',') and named variables.
 * Equal precedence runs left to right. Arithmetic is BigDecimal, capped at maxDigits significant
 * digits; a division by zero falls back to double, so x/0 gives an infinite Double and 0/0 fails.
 * A ',' followed by three digits continues a number (digit grouping, "1,234.5") except inside
 * the arguments of a function of several arguments, where ',' separates them.
 */
package net.sourceforge.jeval;

import net.sourceforge.jeval.operator.AbstractOperator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;

public class Evaluator {

    private static final MathContext DOUBLE_CONTEXT = new MathContext(15);

    private final MathContext mathContext;
    private final Map<String, AbstractOperator> operators = new HashMap<String, AbstractOperator>();
    private final Map<String, EvalFunction> functions = new HashMap<String, EvalFunction>();
    private final Map<String, Number> variables = new HashMap<String, Number>();

    private String text;
    private int pos;
    private boolean grouping;

    public Evaluator(int maxDigits) {
        mathContext = new MathContext(maxDigits);
        putOperator(new ArithmeticOperator("+", 5));
        putOperator(new ArithmeticOperator("-", 5));
        putOperator(new ArithmeticOperator("*", 6));
        putOperator(new ArithmeticOperator("/", 6));
    }

    public void putOperator(AbstractOperator operator) {
        operators.put(operator.getSymbol(), operator);
    }

    public void putFunction(EvalFunction function) {
        functions.put(function.getName(), function);
    }

    public void putVariable(String name, Number value) {
        variables.put(name, value);
    }

    /**
     * Returns a BigDecimal, or a Double when the value is infinite.
     */
    public synchronized Number evaluate(String expression) throws EvaluationException {
        text = expression;
        pos = 0;
        grouping = true;
        Number value = parseExpression(0);
        skipBlanks();
        if (pos < text.length()) {
            throw error("Unexpected '" + text.charAt(pos) + "'");
        }
        return value;
    }

    private Number parseExpression(int minPrecedence) throws EvaluationException {
        Number left = parseUnary();
        while (true) {
            skipBlanks();
            AbstractOperator operator = matchOperator();
            if (operator == null || operator.getPrecedence() < minPrecedence) {
                return left;
            }
            pos += operator.getSymbol().length();
            Number right = parseExpression(operator.getPrecedence() + 1);
            left = apply(operator, left, right);
        }
    }

    private AbstractOperator matchOperator() {
        AbstractOperator found = null;
        for (AbstractOperator operator : operators.values()) {
            if (text.startsWith(operator.getSymbol(), pos)
                    && (found == null || operator.getSymbol().length() > found.getSymbol().length())) {
                found = operator;
            }
        }
        return found;
    }

    private Number parseUnary() throws EvaluationException {
        skipBlanks();
        if (pos >= text.length()) {
            throw incomplete();
        }
        char ch = text.charAt(pos);
        if (ch == '-' || ch == '+') {
            pos++;
            Number value = parseUnary();
            if (ch == '+') {
                return value;
            }
            return value instanceof BigDecimal ? ((BigDecimal) value).negate() : (Number) (-value.doubleValue());
        }
        return parsePrimary();
    }

    private Number parsePrimary() throws EvaluationException {
        char ch = text.charAt(pos);
        // An operand is missing before ')' or ',': an empty slot such as "sqrt()" or "pow(2,)"
        // still waits for input.
        if (ch == ')' || ch == ',') {
            throw incomplete();
        }
        if (ch == '(') {
            pos++;
            Number value = parseExpression(0);
            expect(')');
            return value;
        }
        if (ch == '\u221e') {
            pos++;
            return Double.POSITIVE_INFINITY;
        }
        if (Character.isDigit(ch) || ch == '.') {
            return parseNumber();
        }
        if (!Character.isLetter(ch)) {
            throw error("Unexpected '" + ch + "'");
        }
        int start = pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        String name = text.substring(start, pos);
        EvalFunction function = functions.get(name);
        if (function != null) {
            return callFunction(function);
        }
        Number value = variables.get(name);
        if (value == null) {
            throw error("Unknown name " + name);
        }
        return value;
    }

    private Number callFunction(EvalFunction function) throws EvaluationException {
        expect('(');
        boolean outerGrouping = grouping;
        grouping = function.getArgumentCount() == 1;
        Number[] args = new Number[function.getArgumentCount()];
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                expect(',');
            }
            args[i] = parseExpression(0);
        }
        expect(')');
        grouping = outerGrouping;
        return normalize(function.execute(args));
    }

    private Number parseNumber() throws EvaluationException {
        int start = pos;
        skipDigits();
        int integerDigits = pos - start;
        if (grouping && integerDigits >= 1 && integerDigits <= 3) {
            while (pos + 3 < text.length() && text.charAt(pos) == ','
                    && Character.isDigit(text.charAt(pos + 1)) && Character.isDigit(text.charAt(pos + 2))
                    && Character.isDigit(text.charAt(pos + 3))
                    && (pos + 4 >= text.length() || !Character.isDigit(text.charAt(pos + 4)))) {
                pos += 4;
            }
        }
        if (pos < text.length() && text.charAt(pos) == '.') {
            pos++;
            skipDigits();
        }
        String number = text.substring(start, pos).replace(",", "");
        if (".".equals(number)) {
            throw pos >= text.length() ? incomplete() : error("Lone decimal point");
        }
        if (pos < text.length() && text.charAt(pos) == 'E') {
            int exponentStart = ++pos;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                pos++;
            }
            int digitsStart = pos;
            skipDigits();
            if (pos == digitsStart) {
                throw pos >= text.length() ? incomplete() : error("Exponent without digits");
            }
            number += "E" + text.substring(exponentStart, pos);
        }
        try {
            return new BigDecimal(number);
        } catch (NumberFormatException e) {
            throw error("Bad number " + number);
        }
    }

    private Number apply(AbstractOperator operator, Number left, Number right) throws EvaluationException {
        if (operator.isBigDecimal() && left instanceof BigDecimal && right instanceof BigDecimal) {
            try {
                return operator.evaluate((BigDecimal) left, (BigDecimal) right);
            } catch (ArithmeticException e) {
                // division by zero or exponent overflow: the double form gives an infinity or NaN
            }
        }
        return normalize(operator.evaluate(left.doubleValue(), right.doubleValue()));
    }

    private Number normalize(Number value) throws EvaluationException {
        if (value instanceof BigDecimal) {
            return value;
        }
        double d = value.doubleValue();
        if (Double.isNaN(d)) {
            throw error("Not a number");
        }
        if (Double.isInfinite(d)) {
            return d;
        }
        return new BigDecimal(d).round(DOUBLE_CONTEXT);
    }

    private void expect(char ch) throws EvaluationException {
        skipBlanks();
        if (pos >= text.length()) {
            throw incomplete();
        }
        if (text.charAt(pos) != ch) {
            throw error("Expected '" + ch + "'");
        }
        pos++;
    }

    private void skipDigits() {
        while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
            pos++;
        }
    }

    private void skipBlanks() {
        while (pos < text.length() && text.charAt(pos) == ' ') {
            pos++;
        }
    }

    private static EvaluationException incomplete() {
        return new EvaluationException("Incomplete expression", true);
    }

    private static EvaluationException error(String message) {
        return new EvaluationException(message, false);
    }

    /**
     * The four arithmetic operators, each in BigDecimal within the digit cap and in double.
     */
    private class ArithmeticOperator extends AbstractOperator {

        ArithmeticOperator(String symbol, int precedence) {
            super(symbol, precedence);
            setBigDecimal(true);
        }

        @Override
        public double evaluate(double x1, double x2) {
            switch (getSymbol().charAt(0)) {
                case '+': return x1 + x2;
                case '-': return x1 - x2;
                case '*': return x1 * x2;
                default: return x1 / x2;
            }
        }

        @Override
        public BigDecimal evaluate(BigDecimal x1, BigDecimal x2) {
            switch (getSymbol().charAt(0)) {
                case '+': return x1.add(x2, mathContext);
                case '-': return x1.subtract(x2, mathContext);
                case '*': return x1.multiply(x2, mathContext);
                default: return x1.divide(x2, mathContext);
            }
        }
    }
}
