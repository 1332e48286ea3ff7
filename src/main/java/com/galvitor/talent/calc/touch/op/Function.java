/*
 * Inserts a function template so that the operand next to the cursor lands inside the function's
 * brackets rather than beside them. insert() walks outward from the selection start one character
 * at a time, classifying each by CalcTouchManager's operator lookup and the operator's type. From
 * this it finds where the operand starts (leftStart), where the span ends (rightEnd) and where the
 * part to wrap stops (splitIndex). That part is replaced by the template, with the operand put
 * before the template's last getCursorOffset() characters, and the cursor is placed after the
 * operand. Empty text, or a walk that finds nothing to wrap, falls back to BaseOperator's insert.
 */
package com.galvitor.talent.calc.touch.op;

import android.text.Editable;
import android.widget.EditText;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.calc.CalcUtils;
import com.galvitor.talent.calc.touch.CalcTouchManager;
import com.puntek.calculator.R;

/**
 * 函数运算符：输入时把光标附近的操作数放进函数模板的括号中
 */
public class Function extends BaseOperator {

    public Function(String tag) {
        super(tag);
        initDefaults();
    }

    public Function() {
        initDefaults();
    }

    /**
     * Returns super.insert's result on each fallback path, and true when the operand has been
     * wrapped here.
     */
    @Override
    public boolean insert(EditText editText) {
        boolean needInsertFunction = true;
        String editableStr = editText.getText().toString();
        // 若当前没有任何算式
        if (StringUtils.isEmpty(editableStr)) {
            needInsertFunction = super.insert(editText);
        }
        // 若已有算式
        else {
            int selectionIndex = editText.getSelectionStart();
            int startIndex = -1;
            int endIndex = -1;
            // 左右两侧共用的操作数分隔位置
            int splitIndex = -1;
            // 找到左侧同一等级运算符索引
            int leftStart = -1;
            boolean leftFinished = false;
            int temp = selectionIndex;
            // Walks left until index 0 or leftFinished; each accepted character moves leftStart
            // onto it. Characters with no operator, and operators of types other than 1 and 2,
            // also move splitIndex, so afterwards splitIndex is the leftmost of those, or -1 if
            // none was seen.
            while (temp > 0 && !leftFinished) {
                char ch = editableStr.substring(temp - 1, temp).charAt(0);
                IOperator operator = CalcTouchManager.getInstance().findOperator(String.valueOf(ch));
                // 不是运算符
                if (operator == null) {
                    leftStart = temp - 1;
                    splitIndex = temp - 1;
                } else {
                    String opStr;
                    // The eval text, when present, decides whether this is '-', so a key shown
                    // differently but evaluated as '-' still gets the sign rules.
                    if (StringUtils.isEmpty(operator.getEvalText())) {
                        opStr = operator.getText();
                    } else {
                        opStr = operator.getEvalText();
                    }
                    switch (operator.getType()) {
                        // Type 1: anything but '-' is absorbed and the walk goes on.
                        case 1: {
                            // 若是－
                            if ("-".equals(opStr)) {
                                // A '-' with a character before it is judged by that character:
                                // after an operator symbol, ',' or '(' it is a negative sign,
                                // kept, and the walk stops; after 'E' it is an exponent sign as in
                                // 2E-3, kept, and the walk goes on; otherwise it is a subtraction
                                // left outside. A '-' at index 0 is kept.
                                if (temp > 1) {
                                    String preStr = editableStr.substring(temp - 2, temp - 1);
                                    // 若这个-是负号，而不是算式的减
                                    if (CalcUtils.isOperatorSymbol(preStr) || ",".equals(preStr) || "(".equals(preStr)) {
                                        leftStart = temp - 1;
                                        leftFinished = true;
                                    }
                                    // 若为科学计数
                                    else if ("E".equals(preStr)) {
                                        leftStart = temp - 1;
                                    } else {
                                        leftFinished = true;
                                    }
                                } else {
                                    leftStart = temp - 1;
                                }
                            } else {
                                leftStart = temp - 1;
                            }
                            break;
                        }
                        // Type 2 uses the same '-' rules, except that a leading '-' also ends the
                        // walk and any other type 2 operator ends it without being absorbed.
                        case 2: {
                            // 若是－
                            if ("-".equals(opStr)) {
                                if (temp > 1) {
                                    String preStr = editableStr.substring(temp - 2, temp - 1);
                                    // 若这个-是负号，而不是算式的减
                                    if (CalcUtils.isOperatorSymbol(preStr) || ",".equals(preStr) || "(".equals(preStr)) {
                                        leftStart = temp - 1;
                                        leftFinished = true;
                                    }
                                    // 若为科学计数
                                    else if ("E".equals(preStr)) {
                                        leftStart = temp - 1;
                                    } else {
                                        leftFinished = true;
                                    }
                                } else {
                                    leftStart = temp - 1;
                                    leftFinished = true;
                                }
                            } else {
                                leftFinished = true;
                            }
                            break;
                        }
                        // 其余为其余符号
                        default: {
                            leftStart = temp - 1;
                            splitIndex = temp - 1;
                            break;
                        }
                    }
                }
                temp--;
            }
            // 找到右侧同一等级运算符索引
            int rightEnd = -1;
            boolean rightFinished = false;
            temp = selectionIndex;
            // Walks right with mirrored rules; rightEnd is one past the last accepted character,
            // and splitIndex is set here only if the left walk left it at -1.
            while (temp < editableStr.length() && !rightFinished) {
                char ch = editableStr.substring(temp, temp + 1).charAt(0);
                IOperator operator = CalcTouchManager.getInstance().findOperator(String.valueOf(ch));
                if (operator == null) {
                    rightEnd = temp + 1;
                    if (splitIndex < 0) splitIndex = temp;
                } else {
                    String opStr;
                    if (StringUtils.isEmpty(operator.getEvalText())) {
                        opStr = operator.getText();
                    } else {
                        opStr = operator.getEvalText();
                    }
                    switch (operator.getType()) {
                        case 1: {
                            // 若是－
                            if ("-".equals(opStr)) {
                                if (temp > 1) {
                                    // On the right, only an 'E' just before the '-' keeps it, as
                                    // in 2E-3; any other '-' ends the walk, except a type 1 '-' at
                                    // index 0 or 1, which is kept.
                                    String preStr = editableStr.substring(temp - 1, temp);
                                    // 若为科学计数
                                    if ("E".equals(preStr)) {
                                        rightEnd = temp + 1;
                                    } else {
                                        rightFinished = true;
                                    }
                                } else {
                                    rightEnd = temp + 1;
                                }
                            } else {
                                rightEnd = temp + 1;
                            }
                            break;
                        }
                        case 2: {
                            // 若是－
                            if ("-".equals(opStr)) {
                                if (temp > 1) {
                                    String preStr = editableStr.substring(temp - 1, temp);
                                    // 若为科学计数
                                    if ("E".equals(preStr)) {
                                        rightEnd = temp + 1;
                                    } else {
                                        rightFinished = true;
                                    }
                                } else {
                                    rightFinished = true;
                                }
                            } else {
                                rightFinished = true;
                            }
                            break;
                        }
                        default: {
                            rightEnd = temp + 1;
                            if (splitIndex < 0) splitIndex = temp;
                            break;
                        }
                    }
                }
                temp++;
            }
            // leftStart, when set, is below the selection and rightEnd above it, so startIndex
            // equals endIndex only when neither walk accepted anything.
            startIndex = leftStart >= 0 ? leftStart : selectionIndex;
            endIndex = rightEnd >= 0 ? rightEnd : selectionIndex;
            // 只有当索引合法的情况下
            if (startIndex < endIndex) {
                String operString = "";
                // 左边界在分隔位置之后时，直接截取整个区间
                if (startIndex > splitIndex) {
                    // Reached only when splitIndex is still -1; splitIndex is then moved to
                    // endIndex so the whole span is replaced.
                    operString = editableStr.substring(startIndex, endIndex);
                    splitIndex = endIndex;
                } else {
                    // The text from splitIndex to endIndex is looked up as one operator: a type 4
                    // match wraps the whole span, anything else wraps only startIndex..splitIndex
                    // and leaves the rest after the function.
                    String operStr = editableStr.substring(splitIndex, endIndex);
                    IOperator operator = CalcTouchManager.getInstance().findOperator(operStr);
                    if (operator != null) {
                        if (operator.getType() == 4) {
                            operString = editableStr.substring(startIndex, endIndex);
                            splitIndex = endIndex;
                        } else {
                            operString = editableStr.substring(startIndex, splitIndex);
                        }
                    } else {
                        operString = editableStr.substring(startIndex, splitIndex);
                    }
                }
                // 中括号中的内容为空，直接输入函数模版
                if (StringUtils.isEmpty(operString)) {
                    needInsertFunction = super.insert(editText);
                }
                // 中括号中的内容不为空，输入函数并保留运算符
                else {
                    // 原来的运算符截取字符串
                    StringBuilder funcBuilder = new StringBuilder(getText());
                    // getCursorOffset() counts back from the template's end, so the operand goes
                    // just before that many trailing characters.
                    funcBuilder.insert(funcBuilder.length() - getCursorOffset(), operString);
                    // operString always equals the text in [startIndex, splitIndex), because
                    // splitIndex was moved to endIndex whenever the whole span was taken;
                    // replacing that range moves the operand into the function without duplicating
                    // it.
                    String functionStr = funcBuilder.toString();
                    // 要修改的编辑框
                    Editable editable = editText.getText();
                    // 替换加截取字符串后的运算符字符串
                    editable.replace(startIndex, splitIndex, functionStr);
                    // 光标移动到替换后的运算符字符串后面
                    int movePosition = getText().length() - getCursorOffset() + splitIndex;
                    // 如果光标移动到函数后，不是空白（则为,或)）则移动到',',或')'的后面
                    if (movePosition < editable.toString().length()) {
                        // movePosition is the end of the operand in the new text: a 5-character
                        // template with cursor offset 1 replacing [3, 6) occupies 3..10 and gives
                        // 5 - 1 + 6 = 10. The bounds check keeps this one-character read inside
                        // the text.
                        String moveToString = editable.subSequence(movePosition, movePosition + 1).toString();
                        if (")".equals(moveToString) || ",".equals(moveToString)) {
                            // In that example, if the template's last character is ')', it sits at
                            // 10 and the cursor ends at 11.
                            movePosition++;
                        }
                    }
                    // 设置光标位置到函数输入框的括号中
                    if (temp >= 0) {
                        editText.setSelection(movePosition);
                    } else {
                        editText.setSelection(0);
                    }
                }
            } else {
                needInsertFunction = super.insert(editText);
            }
        }
        return needInsertFunction;
    }

    /**
     * Called from both constructors, so every Function, tagged or not, starts as type 3 with blank
     * mode 1, category 2 and the blue eval-operator colour.
     */
    private void initDefaults() {
        setType(3);
        setBlankMode(1);
        setCategory(2);
        setColorRes(R.color.common_eval_operator_blue_color);
    }
}
