/*
 * Message builder whose constructor starts it from the DefaultNotifyA default instance.
 */
package io.super_.cart;

public final class ProtoNotifyWrapper extends AbstractMessageBuilder implements NavigatorProvider {

    public ProtoNotifyWrapper(SettingsRegistry settingsRegistry) {
        super(DefaultNotifyA.defaultInstance());
    }
}
