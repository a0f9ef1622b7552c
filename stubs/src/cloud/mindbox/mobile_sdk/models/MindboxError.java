/*
 * Stand-in for the Mindbox Android SDK (cloud.mindbox.mobile_sdk), which is not served by any Maven
 * registry. It holds only the members the app calls.
 */
package cloud.mindbox.mobile_sdk.models;

/**
 * An error a Mindbox request ended with. The app reads only its HTTP status code
 * (StatusCodeCallback), which an error without a server response does not have (null).
 */
public abstract class MindboxError {

    public abstract Integer getStatusCode();
}
