/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk;

import android.content.Context;

import java.util.Objects;

/**
 * The SDK settings the app builds once in BaseApplication and reads in firstInitialization.
 * Kotlin callers see the getters as the properties shouldCreateCustomer, previousDeviceUUID,
 * previousInstallationId and subscribeCustomerIfCreated.
 */
public final class MindboxConfiguration {

    private final String endpointId;
    private final boolean shouldCreateCustomer;
    private final boolean subscribeCustomerIfCreated;
    private final String previousDeviceUUID;
    private final String previousInstallationId;

    private MindboxConfiguration(Builder builder) {
        this.endpointId = builder.endpointId;
        this.subscribeCustomerIfCreated = builder.j;
        this.shouldCreateCustomer = builder.f;
        // The app's builder never names a previous device or installation, so both are empty.
        this.previousDeviceUUID = "";
        this.previousInstallationId = "";
    }

    public boolean getShouldCreateCustomer() {
        return shouldCreateCustomer;
    }

    public String getPreviousDeviceUUID() {
        return previousDeviceUUID;
    }

    public String getPreviousInstallationId() {
        return previousInstallationId;
    }

    public boolean getSubscribeCustomerIfCreated() {
        return subscribeCustomerIfCreated;
    }

    public static final class Builder {

        /** Becomes subscribeCustomerIfCreated. False unless the caller sets it. */
        public boolean j;

        /** Becomes shouldCreateCustomer. False unless the caller sets it. */
        public boolean f;

        private final String endpointId;

        public Builder(Context context, String endpointId) {
            Objects.requireNonNull(context, "context");
            this.endpointId = Objects.requireNonNull(endpointId, "endpointId");
        }

        public MindboxConfiguration build() {
            return new MindboxConfiguration(this);
        }
    }
}
