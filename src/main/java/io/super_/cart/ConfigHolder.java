/*
 * Keeps a ConfigMessage and passes its delegate with 0 to the ConfigHolderBase constructor.
 */
package io.super_.cart;

public class ConfigHolder extends ConfigHolderBase {

    public final ConfigMessage config;

    public ConfigHolder(ConfigMessage config) {
        super(config.delegate, 0);
        this.config = config;
    }
}
