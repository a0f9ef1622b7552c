/*
 * Binds a priority and the remote and local logging flags to an event logger, so callers pass only
 * a message and up to three arguments. Every method forwards to the same seven-parameter log call,
 * filling the argument slots it was not given with null.
 */
package io.super_.cart;

public final class LogHelper {
    public final EventLogger logger;
    public final int priority;
    public final boolean logRemotely;
    public final boolean logLocally;

    public LogHelper(EventLogger logger, int priority, boolean logRemotely, boolean logLocally) {
        this.logger = logger;
        this.priority = priority;
        this.logRemotely = logRemotely;
        this.logLocally = logLocally;
    }

    /**
     * With no arguments, all three argument slots are null, so the logger cannot tell an omitted
     * argument from a null one.
     */
    public final void log(String message) {
        this.logger.log(
                this.priority,
                this.logRemotely,
                this.logLocally,
                message,
                null,
                null,
                null
        );
    }

    /**
     * The single argument goes in the first slot; the second and third stay null.
     */
    public final void logWithArg(String message, Object arg) {
        this.logger.log(
                this.priority,
                this.logRemotely,
                this.logLocally,
                message,
                arg,
                null,
                null
        );
    }

    public final void logWithTwoArgs(String message, Object firstArg, Object secondArg) {
        this.logger.log(
                this.priority,
                this.logRemotely,
                this.logLocally,
                message,
                firstArg,
                secondArg,
                null
        );
    }

    /**
     * Arguments fill the slots in the order given; no method passes more than three.
     */
    public final void logWithThreeArgs(String message, Object firstArg, Object secondArg, Object thirdArg) {
        this.logger.log(
                this.priority,
                this.logRemotely,
                this.logLocally,
                message,
                firstArg,
                secondArg,
                thirdArg
        );
    }
}
