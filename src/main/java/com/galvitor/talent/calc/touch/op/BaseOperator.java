package com.galvitor.talent.calc.touch.op;

import android.text.Editable;
import android.widget.EditText;

/**
 * 普通符号: inserts its text over the selection and leaves the caret getCursorOffset() characters
 * before the end of the inserted text (inside a template's parentheses, for example).
 */
public class BaseOperator implements IOperator {

    private String text = "";
    private String evalText = "";
    private String name = "";
    private int type;
    private int blankMode;
    private int category;
    private int colorRes;
    private int cursorOffset;

    public BaseOperator(String tag) {
        this.text = tag;
        this.name = tag;
    }

    public BaseOperator() {
    }

    @Override
    public boolean insert(EditText editText) {
        Editable editable = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editable.replace(start, end, getText());
        editText.setSelection(start + getText().length() - getCursorOffset());
        return true;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getEvalText() {
        return evalText;
    }

    public void setEvalText(String evalText) {
        this.evalText = evalText;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBlankMode(int blankMode) {
        this.blankMode = blankMode;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getCursorOffset() {
        return cursorOffset;
    }

    public void setCursorOffset(int cursorOffset) {
        this.cursorOffset = cursorOffset;
    }
}
