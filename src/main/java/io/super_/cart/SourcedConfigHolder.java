/*
 * ConfigHolder built from a ConfigSource, adding nothing to its parent.
 */
package io.super_.cart;

public final class SourcedConfigHolder extends ConfigHolder {

    public SourcedConfigHolder(ConfigSource configSource) {
        super(configSource);
    }
}
