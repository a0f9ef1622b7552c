/*
 * Stand-in for the Mindbox Android SDK's init (Mindbox.init; the tree's MindboxInitializer, out of
 * the build, is the SDK's own), which is not served by any Maven registry. Nothing is sent to
 * Mindbox.
 */
package io.super_.cart

import android.content.Context
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import java.util.UUID

/**
 * On the first initialisation the device gets its uuid, and the callbacks waiting in
 * MindboxClient.deviceUuidCallbacks receive it.
 */
class SdkInitTask(
    private val context: Context,
    private val pushServices: List<PushServiceHandler>,
    private val configuration: MindboxConfiguration,
) : () -> Unit {

    override fun invoke() {
        SdkLogger.d(
            this,
            "init ${context.packageName}: ${pushServices.size} push service(s), " +
                "shouldCreateCustomer = ${configuration.shouldCreateCustomer}"
        )
        if (DeviceUuidStorage.isFirstLaunch) {
            val deviceUuid = UUID.randomUUID().toString()
            DeviceUuidStorage.deviceUuid = deviceUuid
            MindboxClient.deviceUuidCallbacks.keys.toList().forEach { key ->
                MindboxClient.deviceUuidCallbacks.remove(key)?.invoke(deviceUuid)
            }
        }
    }
}
