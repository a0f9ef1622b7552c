package io.super_.cart;

import android.net.Uri;

public final class SessionIdFlag implements SessionController {
    public static final BooleanFlag sessionIdFlag;

    static {
        Uri uri = ConfigUri.getUri();
        // The flag defaults to true and is created once when the class loads.
        sessionIdFlag = (BooleanFlag) new FlagFactory(uri, true, true).createFlag("measurement.sessionid.enable_client_session_id", true);
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) sessionIdFlag.get()).booleanValue();
    }
}
