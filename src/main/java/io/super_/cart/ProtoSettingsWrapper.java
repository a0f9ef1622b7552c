/*
 * Message builder whose starting default instance depends on the constructor: none uses
 * DefaultSettingsA, config plus extra uses B, scope uses C, and registry uses D.
 */
package io.super_.cart;

public final class ProtoSettingsWrapper extends AbstractMessageBuilder implements NavigatorProvider {

    public ProtoSettingsWrapper() {
        super(DefaultSettingsA.defaultInstance());
    }
    public ProtoSettingsWrapper(SettingsConfig settingsConfig, SettingsExtra settingsExtra) {
        super(DefaultSettingsB.defaultInstance());
    }
    public ProtoSettingsWrapper(SettingsScope settingsScope) {
        super(DefaultSettingsC.defaultInstance());
    }
    public ProtoSettingsWrapper(SettingsRegistry settingsRegistry) {
        super(DefaultSettingsD.defaultInstance());
    }
}
