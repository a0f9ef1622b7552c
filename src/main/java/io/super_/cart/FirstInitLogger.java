package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstInitLogger extends Lambda implements Function0 {
    public final boolean isFirstInitialization;

    @Override
    public final Object invoke() {
        // The flag is false in every instance, since the only constructor sets it so.
        // Stores the flag under key_is_first_initialization in the SDK's preferences, failures caught by the
        // SDK's handler (the same write as DebugModeToggleAction's).
        MindboxExceptionHandler.INSTANCE.runCatchingUnit(new BooleanPreferenceWrite("key_is_first_initialization", isFirstInitialization));
        return Unit.INSTANCE;
    }

    public FirstInitLogger() {
        super(0);
        this.isFirstInitialization = false;
    }
}
