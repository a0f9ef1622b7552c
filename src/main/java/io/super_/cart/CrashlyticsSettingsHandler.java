/*
 * Singleton with two roles. As a value supplier it returns the settingValue of SecondaryFlags'
 * current instance. As a task continuation it logs a failed settings fetch, with its exception,
 * under the FirebaseCrashlytics tag. The continuation always returns null, so a failure is logged
 * but not passed on.
 */
package io.super_.cart;

import android.util.Log;

public final class CrashlyticsSettingsHandler implements TaskContinuation, ValueSupplier {

    public static final NamedSymbol CONDITION_FALSE = new NamedSymbol("CONDITION_FALSE");
    public static final NamedSymbol LIST_EMPTY = new NamedSymbol("LIST_EMPTY");
    public static final CrashlyticsSettingsHandler INSTANCE = new CrashlyticsSettingsHandler();

    public CrashlyticsSettingsHandler() {
    }

    @Override
    public Object provideValue() {
        FlagSource config = FlagDefaults.DEFAULT;
        return SecondaryFlags.INSTANCE.get().settingValue();
    }

    @Override
    public Object onComplete(PendingTask task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
}
