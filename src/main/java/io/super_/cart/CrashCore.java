package io.super_.cart;

/** The crash reporter's core (CrashlyticsCore): its start time and its controller. */
public final class CrashCore {

    public final long startTime = System.currentTimeMillis();
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
