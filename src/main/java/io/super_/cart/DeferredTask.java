/*
 * Runnable that applies new consent settings to a ConsentManager later, using values captured at
 * construction. run applies the settings, resets data at the captured timestamp and reports the
 * change with its source and event time. It compares the new settings with the previous ones only
 * when the COMPARE_PREVIOUS flag is on.
 */
package io.super_.cart;

public final class DeferredTask implements Runnable {
    public final ConsentSettings settings;
    public final boolean enabled;
    public final ConsentSettings previousSettings;
    public final long timestamp;
    public final int source;
    public final ConsentManager owner;
    public final long eventTime;

    @Override
    public final void run() {
        this.owner.applySettings(this.settings);
        this.owner.resetData(this.timestamp, false);
        ConsentManager.onSettingsChanged(this.owner, this.settings, this.source, this.eventTime, true, this.enabled);
        // Flags are loaded before the feature check below reads them.
        FlagLoader.ensureLoaded();
        if (this.owner.runtime.config.isEnabled(null, FeatureFlags.COMPARE_PREVIOUS)) {
            ConsentManager.compareSettings(this.owner, this.settings, this.previousSettings);
        }
    }

    public DeferredTask(ConsentManager consentManager, ConsentSettings settings, long j, int i, long j2, boolean z, ConsentSettings previous) {
        this.owner = consentManager;
        this.settings = settings;
        this.timestamp = j;
        this.source = i;
        this.eventTime = j2;
        this.enabled = z;
        this.previousSettings = previous;
    }
}
