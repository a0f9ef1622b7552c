/*
 * Stand-in for the app's subscription to the Mindbox device uuid (the callback handed to
 * Mindbox.subscribeDeviceUuid); the SDK is not served by any Maven registry. The uuid is logged.
 */
package io.super_.cart

class DeviceUuidCallback(private val mindbox: MindboxWrapper) : (String) -> Unit {

    override fun invoke(deviceUuid: String) {
        SdkLogger.d(mindbox, "device uuid $deviceUuid")
    }
}
