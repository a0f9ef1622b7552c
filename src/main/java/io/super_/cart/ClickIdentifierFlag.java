package io.super_.cart;

import android.net.Uri;

public final class ClickIdentifierFlag implements Checker {
    public static final BooleanFlag clickIdentifierControl;

    static {
        Uri uri = ConfigUri.getUri();
        // The flag is read under this key, defaults to false, and is created once when the class
        // loads.
        clickIdentifierControl = (BooleanFlag) new FlagFactory(uri, false, true).createFlag("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isClickIdentifierEnabled() {
        return ((Boolean) clickIdentifierControl.get()).booleanValue();
    }
}
