package io.super_.cart;

public class qe2 extends dk {

    public final void e(rg2 screen) {
        d(
                new ii(screen)
        );
    }

    public final void f() {
        d(
                new ei()
        );
    }

    /**
     * Issues ii with null, then ei, together in one d call.
     */
    public final void g() {
        d(
                new ii(null),
                new ei()
        );
    }

    /**
     * Only this method null-checks its screen.
     */
    public final void h(rg2 screen) {
        ImageLoader.checkParamNotNull(screen, "screen");
        d(
                new ro0(screen)
        );
    }
}
