/*
 * Picks the main-thread dispatcher once, when the class is initialized: it sets the
 * "kotlinx.coroutines.fast.service.loader" flag through ia2.C, walks the vb1 factories from
 * mi.c(), keeps the one with the highest c() value and asks it for the dispatcher via a(). Any
 * failure is thrown from the static initializer.
 */
package io.super_.cart;

import java.util.Iterator;

public final class MainDispatcherLoader {
    public static final ub1 mainDispatcher = loadMainDispatcher();

    private static final ub1 loadMainDispatcher() {
        ia2.C("kotlinx.coroutines.fast.service.loader", true);
        Iterator iterator = bj2.X(wi2.U(mi.c())).iterator();
        vb1 factory = null;
        if (iterator.hasNext()) {
            // The load priority of every factory is queried; the highest-priority factory is used.
            factory = (vb1) iterator.next();
            if (iterator.hasNext()) {
                int priority = factory.c();
                do {
                    vb1 next = (vb1) iterator.next();
                    int nextPriority = next.c();
                    // The strict comparison keeps the earlier factory on a tie; e.g. priorities 1,
                    // 3, 3 select the second factory.
                    if (priority < nextPriority) {
                        factory = next;
                        priority = nextPriority;
                    }
                } while (iterator.hasNext());
            }
        }
        ub1 a = null;
        if (factory != null) {
            try {
                a = factory.a();
            } catch (Throwable e) {
                // If creation throws, b() runs and an exception carrying the cause is thrown.
                factory.b();
                throw new IllegalStateException("Module with the Main dispatcher had failed to initialize", e);
            }
        }
        // Reached with null both when no factory exists and when a() returns null; both end in the
        // missing-module error.
        if (a != null) {
            return a;
        }
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }
}
