/*
 * Stand-in for the Mindbox Android SDK's preferences (MindboxPreferences), which are not served by
 * any Maven registry. It holds only the members the app calls, in memory.
 */
package io.super_.cart

/** The device uuid the SDK gives the device on its first initialisation; empty before that. */
object DeviceUuidStorage {

    var deviceUuid: String = ""

    /** True until the first initialisation has given the device its uuid. */
    val isFirstLaunch: Boolean
        get() = deviceUuid.isEmpty()
}
