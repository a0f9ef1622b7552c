/*
 * Gathers device and push data on first SDK setup, stores it in PushTokenSource and hands it to
 * MindboxEventManager for the first-initialization event. The push token is fetched first on the
 * SDK dispatcher, and the other values are read from device settings, a fresh UUID and the
 * configuration. Each write to PushTokenSource and the event call goes through
 * MindboxExceptionHandler.sendEvent separately. After that, two background tasks are scheduled
 * using the device UUID and the push token.
 */
package io.super_.cart

import android.content.Context
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

internal suspend fun firstInitialization(context: Context, configuration: MindboxConfiguration) {
    // Null when no push token service is configured.
    val pushToken = withContext(MindboxPushSetup.dispatchers.sdk) {
        MindboxPushSetup.pushTokenPlayServices?.getToken(context, PushTokenSource.pushToken)
    }
    val advertisingId = DeviceSettings.isEnabled(context)
    val deviceUuidString = MindboxPushSetup.getDeviceUuid(context)
    val transactionId = UUID.randomUUID().toString()
    val pushServicesList = MindboxPushSetup.pushTokenPlayServices?.serviceName.orEmpty()
    // The time zone is sent only when the configuration asks for a customer to be created.
    val timeZoneId = if (configuration.shouldCreateCustomer) TimeZone.getDefault().id else null
    val deviceUuid = configuration.previousDeviceUUID
    val installationId = configuration.previousInstallationId

    // A null token becomes an empty string, and the flag after it is true only when a nonempty
    // token was obtained.
    val productAmounts = ProductAmounts(
        pushToken.orEmpty(),
        pushToken.isNullOrEmpty().not(),
        installationId,
        deviceUuid,
        advertisingId,
        configuration.subscribeCustomerIfCreated,
        transactionId,
        pushServicesList = pushServicesList,
        timeZoneId = timeZoneId,
    )

    MindboxExceptionHandler.sendEvent(Unit) { PushTokenSource.pushToken = pushToken }
    MindboxExceptionHandler.sendEvent(Unit) { PushTokenSource.advertisingId = advertisingId }
    MindboxExceptionHandler.sendEvent(Unit) { PushTokenSource.transactionId = transactionId }
    MindboxExceptionHandler.sendEvent(Unit) { PushTokenSource.pushServicesList = pushServicesList }
    val shouldCreateCustomer = configuration.shouldCreateCustomer
    MindboxExceptionHandler.sendEvent(Unit) {
        // The create-customer setting is passed on as pushTokenKeepingEnabled.
        MindboxEventManager.firstInitialization(
            context = context,
            pushProps = productAmounts,
            pushTokenKeepingEnabled = shouldCreateCustomer,
        )
    }

    // Both follow-up tasks run one second later, each on its own executor
    Executors.newSingleThreadScheduledExecutor()
        .schedule(Runnable { getActivities(deviceUuidString) }, 1L, TimeUnit.SECONDS)
    // Receives the raw token, which may still be null.
    Executors.newSingleThreadScheduledExecutor()
        .schedule(Runnable { getCrossInfo(pushToken) }, 1L, TimeUnit.SECONDS)
}
