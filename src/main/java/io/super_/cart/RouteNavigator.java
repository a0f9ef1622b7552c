package io.super_.cart;

import java.util.Objects;

public final class RouteNavigator {

    public final RootTabsRouter tabsRouter;
    public final ToolbarStyleHolder mainRouter;
    public final AuthorizationInteractor authInteractor;

    public RouteNavigator(
            RootTabsRouter rootTabsRouter,
            ToolbarStyleHolder mainActivityRouter,
            AuthorizationInteractor authorizationInteractor
    ) {
        ImageLoader.checkParamNotNull(rootTabsRouter, "rootTabsRouter");
        ImageLoader.checkParamNotNull(mainActivityRouter, "mainActivityRouter");
        ImageLoader.checkParamNotNull(authorizationInteractor, "authorizationInteractor");

        this.tabsRouter = rootTabsRouter;
        this.mainRouter = mainActivityRouter;
        this.authInteractor = authorizationInteractor;
    }

    /**
     * A route in the authorized zone (a Marker screen) is dropped without notice unless the auth state is Authorized.
     */
    public final void navigate(Screen route) {
        Logger2.Forest logger = Logger2.FOREST;
        boolean authorizedZone = route instanceof Marker;
        logger.logDebug("route = " + route + ", is AuthorizedZone = " + authorizedZone);
        if (authorizedZone) {
            AuthStatus state = this.authInteractor.state();
            Objects.requireNonNull(state);
            if (!(state instanceof AuthStatus.Authorized)) {
                return;
            }
        }

        // The activity's screens above the tabs are closed before every navigation that passes the check.
        this.mainRouter.backTo(null);
        // A tab screen opens its root tab with no nested route; other routes are passed along.
        if (route instanceof Screen.TabScreen) {
            this.tabsRouter.select(route.getRootTab(), null);
        } else {
            this.tabsRouter.select(route.getRootTab(), route);
        }

    }
}
