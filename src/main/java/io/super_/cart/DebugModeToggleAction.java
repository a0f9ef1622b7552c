/*
 * No-argument function that stores the captured enabled flag under key_uuid_debug_enabled with a
 * boolean preference write. The write runs through a shared exception handler's runCatchingUnit,
 * and the function then returns the unit value.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

public final class DebugModeToggleAction extends LambdaBase implements Function0 {
    public final boolean $enabled;

    public DebugModeToggleAction(boolean z) {
        super(0);
        this.$enabled = z;
    }

    @Override
    public final Object invoke() {
        MindboxExceptionHandler.INSTANCE.runCatchingUnit(new BooleanPreferenceWrite("key_uuid_debug_enabled", this.$enabled));
        return UnitValue.INSTANCE;
    }
}
