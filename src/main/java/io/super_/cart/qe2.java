/*
 * Router built on Cicerone's BaseRouter: e queues BackTo(screen), f queues Back, g queues
 * BackTo(null) then Back, and h queues Forward(screen). Each method hands its commands to
 * executeCommands in the listed order.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.BaseRouter;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Screen;

public class qe2 extends BaseRouter {

    public final void e(Screen screen) {
        executeCommands(
                new BackTo(screen)
        );
    }

    public final void f() {
        executeCommands(
                new Back()
        );
    }

    /**
     * Issues BackTo with null, then Back, together in one executeCommands call.
     */
    public final void g() {
        executeCommands(
                new BackTo(null),
                new Back()
        );
    }

    public final void h(Screen screen) {
        // Only h checks its screen; e passes whatever it gets, null included, to BackTo.
        ImageLoader.checkParamNotNull(screen, "screen");
        executeCommands(
                new Forward(screen)
        );
    }
}
