/*
 * Router callback that holds the router it was built with.
 */
package io.super_.cart;

public final class RouterWrapper extends RouterCallbackBase {
    public final Router router;

    public RouterWrapper(Router router) {
        this.router = router;
    }
}
