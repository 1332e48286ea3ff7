/*
 * Stand-in for the exception of the app's bundled expression evaluator (see Evaluator).
 * "incomplete" marks an expression that ended while more was expected (an operand, a ')' or
 * arguments), so it is a valid beginning of an expression rather than a malformed one.
 */
package net.sourceforge.jeval;

public class EvaluationException extends Exception {

    private final boolean incomplete;

    public EvaluationException(String message, boolean incomplete) {
        super(message);
        this.incomplete = incomplete;
    }

    public boolean isIncomplete() {
        return incomplete;
    }
}
