package com.galvitor.talent.calc.touch;

import android.content.Context;
import android.media.AudioManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.CalcConstants;
import com.galvitor.talent.calc.CalcUtils;
import com.galvitor.talent.calc.touch.model.CurrencyItem;
import com.galvitor.talent.calc.touch.model.EvalResult;
import com.galvitor.talent.calc.touch.model.UnitItem;
import com.galvitor.talent.calc.touch.op.BaseOperator;
import com.galvitor.talent.calc.touch.op.Function;
import com.galvitor.talent.calc.touch.op.IOperator;
import com.galvitor.talent.calc.touch.op.MultiplicationHighPriorityOperator;
import com.galvitor.talent.calc.touch.op.OperatorCat;
import com.puntek.calculator.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.jeval.EvalFunction;
import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.Evaluator;

/**
 * 触屏计算器的按键与求值: the symbol table of the keys, the function and constant pickers, and
 * the evaluation of the editor text. The editor shows key labels (×, ÷, π, sin(…)); before
 * evaluation they become the evaluator's text, with the high-priority "×" between operands that
 * stand side by side (2π, 3(4), 2sin(1)), so 1÷2π is 1/(2π).
 */
public class CalcTouchManager {

    private static final int TYPE_OPERAND = 1;
    private static final int TYPE_SEPARATOR = 2;
    private static final int TYPE_CONSTANT = 5;

    private static final String PI_VARIABLE = "pi";
    private static final String POW_FN = "pow";
    private static final String INFINITY_SYMBOL = "\u221e";
    private static final String EQUAL_SYMBOL = "=";

    private static CalcTouchManager instance;

    /** Display text (one character, or a function template) to its operator. */
    private final Map<String, IOperator> symbolOperators = new HashMap<String, IOperator>();
    private final Map<Integer, IOperator> keyOperators = new HashMap<Integer, IOperator>();
    private final Map<String, IOperator> functions = new HashMap<String, IOperator>();
    private final Evaluator evaluator = new Evaluator(CalcConstants.MAX_DIGITS);
    private final MultiplicationHighPriorityOperator implicitProduct = new MultiplicationHighPriorityOperator();

    private final List<OperatorCat> mathFunctions = new ArrayList<OperatorCat>();
    private final List<OperatorCat> physicsFunctions = new ArrayList<OperatorCat>();
    private final List<OperatorCat> mathConstants = new ArrayList<OperatorCat>();
    private final List<OperatorCat> otherConstants = new ArrayList<OperatorCat>();

    // Currency and unit tables: shipped in assets, rates replaced by the last sync (RateCache).
    private volatile List<CurrencyItem> currencies = RateCache.loadCurrencies();
    private volatile List<UnitItem> units = RateCache.loadUnits();

    public static synchronized CalcTouchManager getInstance() {
        if (instance == null) {
            instance = new CalcTouchManager();
        }
        return instance;
    }

    private CalcTouchManager() {
        evaluator.putOperator(implicitProduct);
        evaluator.putVariable(PI_VARIABLE, new BigDecimal("3.14159265358979323846264338328"));
        evaluator.putVariable(CalcConstants.E_SYMBOL, new BigDecimal("2.71828182845904523536028747135"));

        int[] digitKeys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        String[] digits = {CalcConstants.DIGIT_0_LABEL, CalcConstants.DIGIT_1_LABEL, CalcConstants.DIGIT_2_LABEL,
                CalcConstants.DIGIT_3_LABEL, CalcConstants.DIGIT_4_LABEL, CalcConstants.DIGIT_5_LABEL,
                CalcConstants.DIGIT_6_LABEL, CalcConstants.DIGIT_7_LABEL, CalcConstants.DIGIT_8_LABEL,
                CalcConstants.DIGIT_9_LABEL};
        for (int i = 0; i < digits.length; i++) {
            keyOperators.put(digitKeys[i], symbol(digits[i], "", TYPE_OPERAND, 0));
        }
        keyOperators.put(R.id.button_dot, symbol(CalcConstants.DOT_LABEL, "", TYPE_OPERAND, 0));
        symbol(CalcConstants.E_UPPER_SYMBOL, "", TYPE_OPERAND, 0);
        symbol(INFINITY_SYMBOL, "", TYPE_OPERAND, 0);

        int operatorColor = R.color.engine_eval_operator_color;
        keyOperators.put(R.id.button_plus, symbol(CalcConstants.PLUS_LABEL, "+", TYPE_SEPARATOR, operatorColor));
        keyOperators.put(R.id.button_minus, symbol(CalcConstants.MINUS_LABEL, "-", TYPE_SEPARATOR, operatorColor));
        keyOperators.put(R.id.button_product, symbol(CalcConstants.PRODUCT_LABEL, "*", TYPE_SEPARATOR, operatorColor));
        keyOperators.put(R.id.button_divide, symbol(CalcConstants.DIVIDE_LABEL, "/", TYPE_SEPARATOR, operatorColor));
        keyOperators.put(R.id.button_product_replaced,
                symbol(CalcTalentApp.getResString(R.string.product_replaced), "*", TYPE_SEPARATOR, operatorColor));
        keyOperators.put(R.id.button_divide_replaced,
                symbol(CalcTalentApp.getResString(R.string.divide_replaced), "/", TYPE_SEPARATOR, operatorColor));
        keyOperators.put(R.id.button_open_paren, symbol(CalcConstants.OPEN_PAREN_SYMBOL, "", TYPE_SEPARATOR, 0));
        keyOperators.put(R.id.button_close_paren, symbol(CalcConstants.CLOSE_PAREN_SYMBOL, "", TYPE_SEPARATOR, 0));
        symbol(CalcConstants.COMMA_SYMBOL, "", TYPE_SEPARATOR, 0);

        int constantColor = R.color.common_eval_operator_blue_color;
        IOperator pi = symbol(CalcConstants.PI_LABEL, PI_VARIABLE, TYPE_CONSTANT, constantColor);
        IOperator e = symbol(CalcConstants.E_LABEL, CalcConstants.E_SYMBOL, TYPE_CONSTANT, constantColor);
        ((BaseOperator) pi).setName(CalcConstants.PI_LABEL + "  圆周率");
        ((BaseOperator) e).setName(CalcConstants.E_LABEL + "  自然常数");
        keyOperators.put(R.id.button_pi, pi);
        keyOperators.put(R.id.button_e, e);
        mathConstants.add(new OperatorCat("数学常数", Arrays.asList(pi, e)));
        otherConstants.add(new OperatorCat("物理常数", Arrays.asList(
                number("299792458", "c  真空中光速 (m/s)"),
                number("6.67430E-11", "G  万有引力常数 (N·m²/kg²)"),
                number("6.62607015E-34", "h  普朗克常数 (J·s)"),
                number("1.602176634E-19", "e  元电荷 (C)"),
                number("6.02214076E23", "NA  阿伏伽德罗常数 (1/mol)"),
                number("1.380649E-23", "k  玻尔兹曼常数 (J/K)"),
                number("9.80665", "g  标准重力加速度 (m/s²)"))));

        mathFunctions.add(new OperatorCat("三角函数", Arrays.asList(
                function(CalcConstants.SIN_FN, 1, "正弦 (弧度)"),
                function(CalcConstants.COS_FN, 1, "余弦 (弧度)"),
                function(CalcConstants.TAN_FN, 1, "正切 (弧度)"),
                function(CalcConstants.SIN_DEG_FN, 1, "正弦 (角度)"),
                function(CalcConstants.COS_DEG_FN, 1, "余弦 (角度)"),
                function(CalcConstants.TAN_DEG_FN, 1, "正切 (角度)"))));
        mathFunctions.add(new OperatorCat("反三角函数", Arrays.asList(
                function(CalcConstants.ASIN_FN, 1, "反正弦 (弧度)"),
                function(CalcConstants.ACOS_FN, 1, "反余弦 (弧度)"),
                function(CalcConstants.ATAN_FN, 1, "反正切 (弧度)"),
                function(CalcConstants.ASIN_DEG_FN, 1, "反正弦 (角度)"),
                function(CalcConstants.ACOS_DEG_FN, 1, "反余弦 (角度)"),
                function(CalcConstants.ATAN_DEG_FN, 1, "反正切 (角度)"))));
        mathFunctions.add(new OperatorCat("其它函数", Arrays.asList(
                function(CalcConstants.SQRT_FN, 1, "平方根"),
                function(CalcConstants.SQR_FN, 1, "平方"),
                function(CalcConstants.CUBE_FN, 1, "立方"),
                function(CalcConstants.RECIPROCAL_FN, 1, "倒数"),
                function(CalcConstants.FACT_FN, 1, "阶乘"),
                function(CalcConstants.LN_FN, 1, "自然对数"),
                function(CalcConstants.LOG_FN, 1, "常用对数"),
                function(POW_FN, 2, "乘方 x^y"),
                function(CalcConstants.YROOT_FN, 2, "开方 x^(1/y)"))));
        physicsFunctions.add(new OperatorCat("双曲函数", Arrays.asList(
                function(CalcConstants.SINH_FN, 1, "双曲正弦"),
                function(CalcConstants.COSH_FN, 1, "双曲余弦"),
                function(CalcConstants.TANH_FN, 1, "双曲正切"))));

        int[] functionKeys = {R.id.button_sqrt, R.id.button_square, R.id.button_cube, R.id.button_reciprocal,
                R.id.button_factorial, R.id.button_power, R.id.button_evolution, R.id.button_ln, R.id.button_log,
                R.id.button_sin, R.id.button_cos, R.id.button_tan, R.id.button_arcsin, R.id.button_arccos,
                R.id.button_arctan, R.id.button_sinh, R.id.button_cosh, R.id.button_tanh};
        String[] keyFunctions = {CalcConstants.SQRT_FN, CalcConstants.SQR_FN, CalcConstants.CUBE_FN,
                CalcConstants.RECIPROCAL_FN, CalcConstants.FACT_FN, POW_FN, CalcConstants.YROOT_FN,
                CalcConstants.LN_FN, CalcConstants.LOG_FN, CalcConstants.SIN_FN, CalcConstants.COS_FN,
                CalcConstants.TAN_FN, CalcConstants.ASIN_FN, CalcConstants.ACOS_FN, CalcConstants.ATAN_FN,
                CalcConstants.SINH_FN, CalcConstants.COSH_FN, CalcConstants.TANH_FN};
        for (int i = 0; i < functionKeys.length; i++) {
            keyOperators.put(functionKeys[i], functions.get(keyFunctions[i]));
        }
    }

    private IOperator symbol(String text, String evalText, int type, int colorRes) {
        BaseOperator operator = new BaseOperator(text);
        operator.setEvalText(evalText);
        operator.setType(type);
        operator.setColorRes(colorRes);
        symbolOperators.put(text, operator);
        return operator;
    }

    private IOperator number(String value, String name) {
        BaseOperator operator = new BaseOperator(value);
        operator.setType(TYPE_OPERAND);
        operator.setName(name);
        return operator;
    }

    /**
     * A function key: its template is name(), or name(,) with two arguments, and the caret goes
     * before the first ')' or ','.
     */
    private IOperator function(String name, int argumentCount, String description) {
        Function function = new Function(argumentCount == 1 ? name + CalcConstants.EMPTY_PARENS
                : name + CalcConstants.OPEN_PAREN_SYMBOL + CalcConstants.COMMA_SYMBOL + CalcConstants.CLOSE_PAREN_SYMBOL);
        function.setCursorOffset(argumentCount);
        function.setName(name + "  " + description);
        functions.put(name, function);
        evaluator.putFunction(new MathFunction(name, argumentCount));
        return function;
    }

    /**
     * The operator that a key, function template or single character of the editor stands for,
     * or null (letters of function names, blanks, unknown characters).
     */
    public IOperator findOperator(String text) {
        return symbolOperators.get(text);
    }

    /**
     * True for the binary operator keys, which continue from a result kept after "=".
     */
    public boolean isOperatorKey(int viewId) {
        IOperator operator = keyOperators.get(viewId);
        return operator != null && CalcUtils.isOperatorSymbol(operator.getText());
    }

    /**
     * Applies a key to the editor, then evaluates the editor's expression (the part before "=" in
     * an "expression=result" history row, whose result part is rewritten). Keys without an edit
     * of their own (-1, revert, paste) only evaluate. An empty expression gives "0", one still
     * being typed an empty failure, a malformed one the error text. Never null.
     */
    public EvalResult processKey(int viewId, EditText editText) {
        IOperator operator = keyOperators.get(viewId);
        if (operator != null) {
            operator.insert(editText);
        } else if (viewId == R.id.button_delete) {
            delete(editText);
        } else if (viewId == R.id.button_ce) {
            int equal = editText.getText().toString().indexOf(EQUAL_SYMBOL);
            editText.getText().delete(0, equal < 0 ? editText.length() : equal);
        } else if (viewId == R.id.button_mv_left) {
            moveCursor(editText, -1);
        } else if (viewId == R.id.button_mv_right) {
            moveCursor(editText, 1);
        }
        String text = editText.getText().toString();
        int equal = text.indexOf(EQUAL_SYMBOL);
        EvalResult result = evaluate(equal < 0 ? text : text.substring(0, equal));
        if (equal >= 0 && result.isSuccess()) {
            editText.getText().replace(equal + 1, text.length(), result.getResult());
        }
        return result;
    }

    /**
     * The value of an expression written as in the editor, or null when it can't be computed or is
     * infinite. For callers without an editor, such as the equation groups.
     */
    public BigDecimal evaluateValue(String expression) {
        if (expression.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            Number value = evaluator.evaluate(toEvalText(expression));
            if (value instanceof BigDecimal) {
                return (BigDecimal) value;
            }
            return Double.isInfinite(value.doubleValue()) ? null : new BigDecimal(value.toString());
        } catch (EvaluationException e) {
            return null;
        }
    }

    private EvalResult evaluate(String expression) {
        if (expression.trim().isEmpty()) {
            return new EvalResult(true, CalcConstants.ZERO_SYMBOL);
        }
        try {
            return new EvalResult(true, CalcUtils.formatNumber(evaluator.evaluate(toEvalText(expression))));
        } catch (EvaluationException e) {
            return new EvalResult(false, e.isIncomplete() ? "" : CalcTalentApp.getResString(R.string.engine_eval_error));
        }
    }

    /**
     * Editor text to evaluator text: symbols become their eval text, and the high-priority product
     * joins an operand to a following number, constant, function or '('.
     */
    private String toEvalText(String expression) {
        StringBuilder eval = new StringBuilder();
        // 0 after a separator, 1 inside a number, 2 after ')' or a constant
        int previous = 0;
        int i = 0;
        while (i < expression.length()) {
            char ch = expression.charAt(i);
            String function = matchFunction(expression, i);
            IOperator operator = findOperator(String.valueOf(ch));
            boolean digit = Character.isDigit(ch) || CalcConstants.DECIMAL_POINT.equals(String.valueOf(ch));
            boolean constant = operator != null && (operator.getType() == TYPE_CONSTANT || INFINITY_SYMBOL.equals(operator.getText()));
            if (ch == ' ') {
                i++;
                continue;
            }
            if (CalcConstants.E_UPPER_SYMBOL.equals(String.valueOf(ch)) && previous == 1) {
                eval.append(ch);
                i++;
                if (i < expression.length() && CalcUtils.isOperatorSymbol(expression.substring(i, i + 1))) {
                    eval.append(evalText(findOperator(expression.substring(i, i + 1))));
                    i++;
                }
                previous = 0;
                continue;
            }
            if ((previous == 2 && digit) || (previous != 0 && (constant || function != null
                    || CalcConstants.OPEN_PAREN_SYMBOL.equals(String.valueOf(ch))))) {
                eval.append(implicitProduct.getSymbol());
            }
            if (function != null) {
                eval.append(function);
                i += function.length();
                previous = 0;
                continue;
            }
            eval.append(operator == null ? String.valueOf(ch) : evalText(operator));
            previous = digit ? 1 : (constant || CalcConstants.CLOSE_PAREN_SYMBOL.equals(String.valueOf(ch))) ? 2 : 0;
            i++;
        }
        return eval.toString();
    }

    private static String evalText(IOperator operator) {
        return StringUtils.isEmpty(operator.getEvalText()) ? operator.getText() : operator.getEvalText();
    }

    /** The longest function name starting at index, or null. */
    private String matchFunction(String text, int index) {
        String found = null;
        for (String name : functions.keySet()) {
            if (text.startsWith(name, index) && (found == null || name.length() > found.length())) {
                found = name;
            }
        }
        return found;
    }

    /**
     * Deletes the selection, or the character before the caret; a '(' goes together with the
     * function name before it and with a ')' right after it ("2+sqrt(|)" becomes "2+").
     */
    private void delete(EditText editText) {
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start == end && start > 0) {
            start--;
            if (CalcConstants.OPEN_PAREN_SYMBOL.equals(text.subSequence(start, end).toString())) {
                if (end < text.length() && CalcConstants.CLOSE_PAREN_SYMBOL.equals(text.subSequence(end, end + 1).toString())) {
                    end++;
                }
                for (String name : functions.keySet()) {
                    if (start >= name.length() && text.subSequence(start - name.length(), start).toString().equals(name)
                            && (start - name.length() == 0 || !Character.isLetter(text.charAt(start - name.length() - 1)))) {
                        start -= name.length();
                        break;
                    }
                }
            }
        }
        text.delete(start, end);
    }

    private void moveCursor(EditText editText, int step) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start != end) {
            editText.setSelection(step < 0 ? Math.min(start, end) : Math.max(start, end));
        } else if (start + step >= 0 && start + step <= editText.length()) {
            editText.setSelection(start + step);
        }
    }

    public List<OperatorCat> getMathFunctions() {
        return mathFunctions;
    }

    public List<OperatorCat> getPhysicsFunctions() {
        return physicsFunctions;
    }

    public List<OperatorCat> getMathConstants() {
        return mathConstants;
    }

    public List<OperatorCat> getOtherConstants() {
        return otherConstants;
    }

    /**
     * Colours the operators, functions and constants of the text.
     */
    public void applyTextStyle(TextView textView) {
        CharSequence text = textView.getText();
        SpannableString styled = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            IOperator operator = findOperator(String.valueOf(ch));
            int colorRes = operator != null ? operator.getColorRes()
                    : Character.isLetter(ch) ? R.color.common_eval_operator_blue_color : 0;
            if (colorRes != 0) {
                styled.setSpan(new ForegroundColorSpan(textView.getResources().getColor(colorRes)), i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(styled);
    }

    /**
     * Key feedback: the system key sound (delete and equals have their own).
     */
    public void feedbackKey(Context context, int viewId) {
        if (context == null) {
            return;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.playSoundEffect(viewId == R.id.button_delete ? AudioManager.FX_KEYPRESS_DELETE
                : viewId == R.id.button_equal ? AudioManager.FX_KEYPRESS_RETURN : AudioManager.FX_KEY_CLICK);
    }

    /**
     * Text feedback: the text is announced to the screen reader, when one is on.
     */
    public void feedbackText(Context context, String text) {
        if (context == null) {
            return;
        }
        AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibility.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(text);
            accessibility.sendAccessibilityEvent(event);
        }
    }

    public Collection<CurrencyItem> getCurrencies() {
        return currencies;
    }

    public Collection<UnitItem> getUnits() {
        return units;
    }

    /**
     * Reloads the currency and unit tables after a rate sync has saved new rates.
     */
    public void reload() {
        currencies = RateCache.loadCurrencies();
        units = RateCache.loadUnits();
    }

    /**
     * The evaluator's functions, named as in CalcConstants. Arguments are BigDecimal, or an
     * infinite Double; squares, cubes, reciprocals, factorials and whole powers stay in BigDecimal.
     */
    private static final class MathFunction implements EvalFunction {

        private static final MathContext CONTEXT = new MathContext(CalcConstants.MAX_DIGITS);
        private static final int MAX_FACTORIAL = 3000;
        private static final int MAX_EXACT_POWER = 9999;

        private final String name;
        private final int argumentCount;

        MathFunction(String name, int argumentCount) {
            this.name = name;
            this.argumentCount = argumentCount;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getArgumentCount() {
            return argumentCount;
        }

        @Override
        public Number execute(Number[] args) throws EvaluationException {
            double x = args[0].doubleValue();
            BigDecimal big = args[0] instanceof BigDecimal ? (BigDecimal) args[0] : null;
            switch (name) {
                case CalcConstants.SIN_FN: return Math.sin(x);
                case CalcConstants.COS_FN: return Math.cos(x);
                case CalcConstants.TAN_FN: return Math.tan(x);
                case CalcConstants.SIN_DEG_FN: return sinDegrees(x);
                case CalcConstants.COS_DEG_FN: return sinDegrees(x + 90);
                case CalcConstants.TAN_DEG_FN: return sinDegrees(x) / sinDegrees(x + 90);
                case CalcConstants.ASIN_FN: return Math.asin(x);
                case CalcConstants.ACOS_FN: return Math.acos(x);
                case CalcConstants.ATAN_FN: return Math.atan(x);
                case CalcConstants.ASIN_DEG_FN: return Math.toDegrees(Math.asin(x));
                case CalcConstants.ACOS_DEG_FN: return Math.toDegrees(Math.acos(x));
                case CalcConstants.ATAN_DEG_FN: return Math.toDegrees(Math.atan(x));
                case CalcConstants.SINH_FN: return Math.sinh(x);
                case CalcConstants.COSH_FN: return Math.cosh(x);
                case CalcConstants.TANH_FN: return Math.tanh(x);
                case CalcConstants.LN_FN: return Math.log(x);
                case CalcConstants.LOG_FN: return Math.log10(x);
                case CalcConstants.SQRT_FN: return Math.sqrt(x);
                case CalcConstants.SQR_FN: return big != null ? big.multiply(big, CONTEXT) : (Number) (x * x);
                case CalcConstants.CUBE_FN: return big != null ? big.pow(3, CONTEXT) : (Number) (x * x * x);
                case CalcConstants.RECIPROCAL_FN:
                    return big != null && big.signum() != 0 ? BigDecimal.ONE.divide(big, CONTEXT) : (Number) (1 / x);
                case CalcConstants.FACT_FN: return factorial(big);
                case CalcConstants.YROOT_FN: return root(x, args[1].doubleValue());
                default: return power(args[0], args[1]);
            }
        }

        /** Sine of degrees, exact at multiples of 90. */
        private static double sinDegrees(double degrees) {
            double reduced = degrees % 360;
            if (reduced % 90 == 0) {
                return new double[] {0, 1, 0, -1}[(int) ((reduced + 360) % 360 / 90)];
            }
            return Math.sin(Math.toRadians(reduced));
        }

        private static Number factorial(BigDecimal n) throws EvaluationException {
            if (n == null || n.signum() < 0 || n.stripTrailingZeros().scale() > 0) {
                throw new EvaluationException("Factorial of a non-natural number", false);
            }
            if (n.compareTo(BigDecimal.valueOf(MAX_FACTORIAL)) > 0) {
                return Double.POSITIVE_INFINITY;
            }
            BigInteger product = BigInteger.ONE;
            for (int i = 2; i <= n.intValue(); i++) {
                product = product.multiply(BigInteger.valueOf(i));
            }
            return new BigDecimal(product);
        }

        /** The y-th root of x; an odd root of a negative x is negative. */
        private static double root(double x, double y) {
            if (x < 0 && y % 2 == 1 || x < 0 && y % 2 == -1) {
                return -Math.pow(-x, 1 / y);
            }
            return Math.pow(x, 1 / y);
        }

        private static Number power(Number base, Number exponent) {
            if (base instanceof BigDecimal && exponent instanceof BigDecimal) {
                BigDecimal y = (BigDecimal) exponent;
                if (y.signum() >= 0 && y.stripTrailingZeros().scale() <= 0 && y.compareTo(BigDecimal.valueOf(MAX_EXACT_POWER)) <= 0) {
                    return ((BigDecimal) base).pow(y.intValue(), CONTEXT);
                }
            }
            return Math.pow(base.doubleValue(), exponent.doubleValue());
        }
    }
}
