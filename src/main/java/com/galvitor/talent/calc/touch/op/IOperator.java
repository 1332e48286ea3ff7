package com.galvitor.talent.calc.touch.op;

import android.widget.EditText;

/**
 * 键盘或选择框输入的一个符号. Types: 1 part of an operand (digit, '.', 'E'), 2 a separator that ends
 * an operand (binary operator, parenthesis, ','), 3 a function, 4 a postfix operator, 5 a constant.
 */
public interface IOperator {

    /** Text inserted into the editor (a function's template, such as "sin()"). */
    String getText();

    /** Text the evaluator reads in place of getText(); empty when it is the same. */
    String getEvalText();

    /** Label shown in the function and constant pickers. */
    String getName();

    int getType();

    /** Colour of this symbol in the editor and history rows; 0 for the default colour. */
    int getColorRes();

    boolean insert(EditText editText);
}
