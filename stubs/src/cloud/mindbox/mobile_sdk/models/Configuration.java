/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.models;

/**
 * The endpoint and domain that events are sent to. The app reads getEndpointId() and getDomain();
 * the constructor is the only way to give them values.
 */
public final class Configuration {

    private final String endpointId;
    private final String domain;

    public Configuration(String endpointId, String domain) {
        this.endpointId = endpointId;
        this.domain = domain;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public String getDomain() {
        return domain;
    }
}
