package com.galvitor.talent.calc.touch.model;

/**
 * 编辑框的一个状态（撤销用）: the expression, its selection and the result shown with it.
 */
public class CalcSnapshot {

    private final String expression;
    private final String result;
    private final int selectionStart;
    private final int selectionEnd;

    public CalcSnapshot(String expression, String result, int selectionStart, int selectionEnd) {
        this.expression = expression;
        this.result = result;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public String getExpression() {
        return expression;
    }

    public String getResult() {
        return result;
    }

    public int getSelectionStart() {
        return selectionStart;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }
}
