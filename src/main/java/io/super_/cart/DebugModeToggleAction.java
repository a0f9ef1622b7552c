package io.super_.cart;

public final class DebugModeToggleAction extends LambdaBase implements NoArgFunction {
    public final boolean $enabled;

    public DebugModeToggleAction(boolean z) {
        super(0);
        this.$enabled = z;
    }

    @Override
    public final Object invoke() {
        // Writes the flag under key_uuid_debug_enabled, with failures caught by the shared
        // handler.
        MindboxExceptionHandler.handler.runCatching(new BooleanPreferenceWrite("key_uuid_debug_enabled", this.$enabled));
        return UnitValue.INSTANCE;
    }
}
