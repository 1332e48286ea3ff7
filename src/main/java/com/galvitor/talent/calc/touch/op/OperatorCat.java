package com.galvitor.talent.calc.touch.op;

import java.util.List;

/**
 * 选择框的一页: a titled list of functions or constants.
 */
public class OperatorCat {

    private final String name;
    private final List<IOperator> operators;

    public OperatorCat(String name, List<IOperator> operators) {
        this.name = name;
        this.operators = operators;
    }

    public String getName() {
        return name;
    }

    public List<IOperator> getOperators() {
        return operators;
    }
}
