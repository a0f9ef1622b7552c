/*
 * Holds a breadcrumb's time and text and hands both to the controller's writeToLog when run, so
 * the write can be queued as a Runnable and done later.
 */
package io.super_.cart;

/** Writes one breadcrumb into the controller's session log. */
public final class LogWriteTask implements Runnable {

    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public LogWriteTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(timestamp, message);
    }
}
