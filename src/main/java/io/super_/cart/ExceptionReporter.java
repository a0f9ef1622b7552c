/*
 * Callback contract that receives a message string with the Throwable to report.
 */
package io.super_.cart;

public interface ExceptionReporter {
    void reportException(String str, Throwable th);
}
