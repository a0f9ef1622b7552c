package io.super_.cart;

public final class SessionFlags implements qx3 {
    public static final kp3 checkOnResetFlag;

    @Override
    public final void c() {
    }

    static {
        // Only the check-on-reset flag is kept in a field. The other two are registered with
        // default true.
        qp3 flagFactory = new qp3(dp3.a(), false, true);

        checkOnResetFlag = (kp3) flagFactory.c("measurement.client.sessions.check_on_reset_and_enable2", true);
        flagFactory.c("measurement.client.sessions.check_on_startup", true);
        flagFactory.c("measurement.client.sessions.start_session_before_view_screen", true);

    }

    @Override
    public final boolean e() {
        // Unboxes the flag's value. The flag defaults to true.
        return (Boolean) checkOnResetFlag.b();
    }
}
