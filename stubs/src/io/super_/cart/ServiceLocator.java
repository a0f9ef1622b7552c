/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK's global service locator (GlobalServiceLocator), which
 * no Maven registry serves. It holds only what the app reads: the process-wide instance and its
 * ThrottledRunner (the SDK's activation barrier).
 */
package io.super_.cart;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final ThrottledRunner throttledRunner = new ThrottledRunner();

    private ServiceLocator() {
    }
}
