package io.super_.cart;

public final class MeasurementFlags2 implements MeasurementFeature {

    public static final FlagValue lastDeepLinkReferrerCampaign;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) lastDeepLinkReferrerCampaign.get()).booleanValue();
    }

    static {
        // All four flags are registered when the class loads. Only the campaign flag is kept, and
        // it defaults to false.
        FlagFactory flags = new FlagFactory(FlagUris.contentUri(), false, true);
        flags.booleanFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
        flags.booleanFlag("measurement.sdk.collection.last_deep_link_referrer2", true);
        lastDeepLinkReferrerCampaign = (FlagValue) flags.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        flags.longFlag("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }
}
