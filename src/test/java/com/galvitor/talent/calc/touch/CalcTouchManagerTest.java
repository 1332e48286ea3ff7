package com.galvitor.talent.calc.touch;

import android.widget.EditText;

import com.galvitor.talent.calc.touch.model.EvalResult;
import com.puntek.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Keys pressed on the calculator's editor, as TouchCalcFragment sends them to processKey.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcTouchManagerTest {

    private EditText edit;
    private EvalResult result;

    @Before
    public void setUp() {
        edit = new EditText(RuntimeEnvironment.getApplication());
    }

    private void press(int... keys) {
        for (int key : keys) {
            result = CalcTouchManager.getInstance().processKey(key, edit);
        }
    }

    private void assertResult(String expected) {
        assertTrue(result.isSuccess());
        assertEquals(expected, result.getResult());
    }

    @Test
    public void typedExpressionsFollowPrecedence() {
        press(R.id.button_1, R.id.button_plus, R.id.button_2, R.id.button_product, R.id.button_3);
        assertEquals("1+2×3", edit.getText().toString());
        assertResult("7");

        press(R.id.button_ce, R.id.button_0, R.id.button_dot, R.id.button_1, R.id.button_plus,
                R.id.button_0, R.id.button_dot, R.id.button_2);
        assertResult("0.3");

        // left to right at one level: 8-3-2 and 8÷4÷2
        press(R.id.button_ce, R.id.button_8, R.id.button_minus, R.id.button_3, R.id.button_minus, R.id.button_2);
        assertResult("3");
        press(R.id.button_ce, R.id.button_8, R.id.button_divide, R.id.button_4, R.id.button_divide, R.id.button_2);
        assertResult("1");

        press(R.id.button_ce, R.id.button_open_paren, R.id.button_1, R.id.button_plus, R.id.button_2,
                R.id.button_close_paren, R.id.button_product_replaced, R.id.button_3);
        assertResult("9");

        // side by side operands multiply above ÷: 1÷2(5) is 1/(2×5), 6÷2×3 stays (6/2)×3
        press(R.id.button_ce, R.id.button_1, R.id.button_divide, R.id.button_2, R.id.button_open_paren,
                R.id.button_5, R.id.button_close_paren);
        assertResult("0.1");
        press(R.id.button_ce, R.id.button_6, R.id.button_divide_replaced, R.id.button_2, R.id.button_product,
                R.id.button_3);
        assertResult("9");

        press(R.id.button_ce, R.id.button_2, R.id.button_divide, R.id.button_3);
        assertResult("0.66666666666666666666666666667");
    }

    @Test
    public void functionWrapsNumberAtCursor() {
        press(R.id.button_2, R.id.button_plus, R.id.button_1, R.id.button_6, R.id.button_sqrt);
        assertEquals("2+sqrt(16)", edit.getText().toString());
        assertEquals(edit.length(), edit.getSelectionStart());
        assertResult("6");

        // two arguments: the caret goes after the comma and the result waits for the exponent
        press(R.id.button_ce, R.id.button_2, R.id.button_power);
        assertEquals("pow(2,)", edit.getText().toString());
        assertEquals(6, edit.getSelectionStart());
        assertTrue(result.getResult().isEmpty());
        press(R.id.button_1, R.id.button_0);
        assertResult("1,024");

        press(R.id.button_ce, R.id.button_sin);
        assertEquals("sin()", edit.getText().toString());
        press(R.id.button_0);
        assertResult("0");
    }

    @Test
    public void constantIsAnOperand() {
        press(R.id.button_pi);
        assertResult("3.1415926535897932384626433833");
        press(R.id.button_ce, R.id.button_2, R.id.button_e);
        assertEquals("2e", edit.getText().toString());
        assertResult("5.4365636569180904707205749427");
    }

    @Test
    public void divisionByZeroShowsInfinity() {
        press(R.id.button_5, R.id.button_divide, R.id.button_0);
        assertResult("+\u221e");
        press(R.id.button_ce, R.id.button_minus, R.id.button_5, R.id.button_divide, R.id.button_0);
        assertResult("-\u221e");
        press(R.id.button_ce, R.id.button_0, R.id.button_divide, R.id.button_0);
        assertFalse(result.isSuccess());
        assertFalse(result.getResult().isEmpty());
    }

    @Test
    public void incompleteIsEmptyAndMalformedFails() {
        press(R.id.button_2, R.id.button_plus);
        assertFalse(result.isSuccess());
        assertEquals("", result.getResult());
        press(R.id.button_open_paren, R.id.button_3);
        assertEquals("", result.getResult());

        press(R.id.button_ce, R.id.button_2, R.id.button_product, R.id.button_divide, R.id.button_3);
        assertFalse(result.isSuccess());
        assertFalse(result.getResult().isEmpty());
    }

    @Test
    public void deleteAndClearReevaluate() {
        press(R.id.button_1, R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_delete);
        assertEquals("12+", edit.getText().toString());

        // an empty function call goes at once
        press(R.id.button_arcsin);
        assertEquals("12+asin()", edit.getText().toString());
        press(R.id.button_delete);
        assertEquals("12+", edit.getText().toString());
        press(R.id.button_delete);
        assertResult("12");

        // cursor moves, then a key in the middle
        press(R.id.button_mv_left, R.id.button_plus);
        assertEquals("1+2", edit.getText().toString());
        assertResult("3");

        press(R.id.button_ce);
        assertEquals("", edit.getText().toString());
        assertResult("0");
    }

    @Test
    public void formattedResultReadsBack() {
        press(R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_product,
                R.id.button_1, R.id.button_0, R.id.button_0, R.id.button_0, R.id.button_dot, R.id.button_5);
        assertResult("1,234,617");
        // kept after "=": the result becomes the expression
        edit.setText(result.getResult());
        edit.setSelection(edit.length());
        press(R.id.button_plus, R.id.button_1);
        assertResult("1,234,618");
        // inside a function of two arguments ',' separates them
        press(R.id.button_ce, R.id.button_2, R.id.button_power, R.id.button_0, R.id.button_1, R.id.button_0);
        assertEquals("pow(2,010)", edit.getText().toString());
        assertResult("1,024");
    }

    @Test
    public void historyRowRewritesItsResult() {
        edit.setText("2+3=5");
        edit.setSelection(3);
        press(R.id.button_0);
        assertEquals("2+30=32", edit.getText().toString());
    }
}
