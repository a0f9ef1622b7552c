/*
 * Contract for something that reports whether it is running and can be stopped.
 */
package io.super_.cart;

public interface SessionController {
    boolean isRunning();

    void stop();
}
