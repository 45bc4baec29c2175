/*
 * One method that maps a finished step's value to the next pending task.
 */
package app.tasks;

/**
 * Turns the value of a finished step into the task of the next one.
 */
public interface ResultContinuation {
    PendingResult wrapResult(Object value);
}
