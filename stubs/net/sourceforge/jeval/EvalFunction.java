/*
 * Stand-in for the function interface of the app's bundled expression evaluator (see Evaluator):
 * a named function called as name(arg, ...) with a fixed number of arguments.
 */
package net.sourceforge.jeval;

public interface EvalFunction {

    String getName();

    int getArgumentCount();

    /**
     * Arguments are BigDecimal, or Double when infinite. A Double result is turned back into a
     * BigDecimal (15 significant digits) unless it is infinite; NaN fails the evaluation.
     */
    Number execute(Number[] args) throws EvaluationException;
}
