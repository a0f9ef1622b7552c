/*
 * Declares storing a Configuration, reading it once, and observing its changes as a Flow.
 */
package io.super_.cart;

import kotlinx.coroutines.flow.Flow;

import cloud.mindbox.mobile_sdk.models.Configuration;

public interface ConfigurationProvider {

    void setConfiguration(Configuration configuration);

    Configuration get();

    Flow<Configuration> observeConfiguration();
}
