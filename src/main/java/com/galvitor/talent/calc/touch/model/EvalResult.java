package com.galvitor.talent.calc.touch.model;

/**
 * 一次求值的结果. A success always carries the formatted result; an expression still being typed
 * fails with an empty result, a malformed one with the error text.
 */
public class EvalResult {

    private final boolean success;
    private final String result;

    public EvalResult(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
