package io.super_.cart;

public final class GlobalParamsFlags implements FeatureFlagSet {
    public static final FlagValue globalParamsFlag;

    public final boolean isActive() {
        return ((Boolean) globalParamsFlag.get()).booleanValue();
    }

    public final void onReady() {
    }

    static {
        // All five flags are registered while the class initialises, all with default true or 0.
        // Only clear_global_params_on_uninstall is kept, and isActive reports it.
        Builder builder = new Builder(FlagUris.contentUri(), true, true);
        builder.createBoolean("measurement.client.global_params", true);
        builder.createBoolean("measurement.service.global_params_in_payload", true);
        globalParamsFlag = (FlagValue) builder.createBoolean("measurement.service.clear_global_params_on_uninstall", true);
        builder.createBoolean("measurement.service.global_params", true);
        builder.createLong("measurement.id.service.global_params", 0L);
    }
}
