package com.galvitor.talent.calc;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 计算相关的工具方法.
 */
public class CalcUtils {

    /** Binary-operator symbols as the editor shows them, including the alternative × and ÷. */
    private static final String OPERATOR_SYMBOLS = "+-×÷*/";

    /** Plain notation between 1E-10 and MAX_DIGITS integer digits, E notation outside. */
    private static final int MIN_PLAIN_EXPONENT = -10;

    private CalcUtils() {
    }

    public static boolean isOperatorSymbol(String text) {
        return text != null && text.length() == 1 && OPERATOR_SYMBOLS.contains(text);
    }

    public static boolean isNumberChar(String text) {
        return text != null && text.length() == 1 && Character.isDigit(text.charAt(0));
    }

    /**
     * Formats a number for display: at most MAX_DIGITS significant digits, no trailing zeros, the
     * integer part grouped by NUMBER_PATTERN ("1,234,567.5"), E notation for very large or small
     * values ("1.5E-16"), and the signed infinity symbols. The evaluator reads this form back.
     */
    public static String formatNumber(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (Double.isInfinite(d)) {
                return d > 0 ? CalcConstants.POS_INFINITY_SYMBOL : CalcConstants.NEG_INFINITY_SYMBOL;
            }
        }
        BigDecimal value = (number instanceof BigDecimal ? (BigDecimal) number : new BigDecimal(number.toString()))
                .round(new MathContext(CalcConstants.MAX_DIGITS));
        if (value.signum() == 0) {
            return CalcConstants.ZERO_SYMBOL;
        }
        value = value.stripTrailingZeros();
        String sign = value.signum() < 0 ? CalcConstants.MINUS_SYMBOL : "";
        BigDecimal abs = value.abs();
        int exponent = abs.precision() - abs.scale() - 1;
        if (exponent >= CalcConstants.MAX_DIGITS || exponent < MIN_PLAIN_EXPONENT) {
            String digits = abs.unscaledValue().toString();
            String mantissa = digits.length() > 1 ? digits.charAt(0) + CalcConstants.DECIMAL_POINT + digits.substring(1) : digits;
            return sign + mantissa + CalcConstants.E_UPPER_SYMBOL + exponent;
        }
        BigInteger integerPart = abs.toBigInteger();
        String plain = abs.toPlainString();
        int point = plain.indexOf(CalcConstants.DECIMAL_POINT);
        DecimalFormat format = new DecimalFormat(CalcConstants.NUMBER_PATTERN, DecimalFormatSymbols.getInstance(Locale.US));
        String grouped = format.format(integerPart);
        // the pattern always shows the decimal point: keep it only before fraction digits
        return sign + (point < 0 ? grouped.substring(0, grouped.length() - 1) : grouped + plain.substring(point + 1));
    }
}
