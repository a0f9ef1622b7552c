/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.models;

/**
 * The kind of an {@link Event}: the operation name and the URL path it is sent to. The app reads
 * getOperation() and getEndpoint() (EventUrlBuilder) and tells the kinds apart with instanceof, so
 * each kind is a subclass that the app declares.
 */
public abstract class EventType {

    private final String operation;
    private final String endpoint;

    protected EventType(String operation, String endpoint) {
        this.operation = operation;
        this.endpoint = endpoint;
    }

    public String getOperation() {
        return operation;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
