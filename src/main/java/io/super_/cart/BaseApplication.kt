/*
 * Starts Koin, then sets up Mindbox, AppsFlyer and Yandex AppMetrica in that order, each through a
 * wrapper resolved from Koin. The three wrapper fields are lazy and resolve on their first .value
 * call in onCreate, so startKoin must run before them or the lookup fails. Subclasses must provide
 * setup.
 */
package io.super_.cart

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import ru.sysavik.cosmetic.feature.analytics.core.AppLaunchAnalytics
import java.util.UUID

/**
 * Базовый класс для наследования в модулях.
 * Запускает Koin
 */
abstract class BaseApplication : Application() {

    /**
     * This is a lazy Koin lookup, and the Mindbox block below runs with this wrapper as its
     * receiver, so context and sdkInitializer are its members.
     */
    val configLazy = inject<MindboxWrapper>()

    val appsFlyerLazy = inject<AppsFlyerWrapper>()

    val metricaLazy = inject<MetricaWrapper>()

    override fun onCreate() {
        super.onCreate()
        startKoin(KoinModuleSetup(this))
        configLazy.value.run {
            sdkInitializer.initialize()
            val config = MindboxConfiguration.Builder(
                context, "YOUR_MINDBOX_ENDPOINT_ID"
            ).run {
                j = true
                f = true
                build()
            }
            val pushServices = listOf(PushServiceHandler)
            // Runs SdkInitTask with the built config and the push handler, passing Unit as the
            // fallback result of runCatchingOr.
            SdkExecutors.safeExecutor.runCatchingOr(
                Unit,
                SdkInitTask(context, pushServices, config)
            )
            SdkLogger.level = 1
            val deviceUuidCallback = DeviceUuidCallback(this)
            val subscriptionId = "Subscription-${UUID.randomUUID()}" +
                " (USE THIS ONLY TO UNSUBSCRIBE FROM DeviceUuid IN Mindbox.disposeDeviceUuidSubscription(...))"
            // The device uuid is delivered at once when it is already known, otherwise the callback waits for it
            if (SdkContextHolder.context != null && !DeviceUuidStorage.isFirstLaunch) {
                deviceUuidCallback(DeviceUuidStorage.deviceUuid)
            } else {
                // The random UUID in the key keeps this entry apart from the other callbacks in
                // the map, and the same key is what unsubscribing takes.
                MindboxClient.deviceUuidCallbacks[subscriptionId] = deviceUuidCallback
            }
        }
        appsFlyerLazy.value.run {
            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, context)
            appsFlyer.setDebugLog(false)
            appsFlyer.start(context)
            // Reads the AppsFlyer UID after init and start, and saves it in preferences under
            // APPS_FLYER_ID.
            saveString(prefs.preferences, "APPS_FLYER_ID", appsFlyer.getAppsFlyerUID(context))
            appsFlyer.subscribeForDeepLink(DeepLinkHandler(this))
        }
        metricaLazy.value.run {
            val configYandexMetrica = YandexMetricaConfig
                .newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
                .build()
            YandexMetrica.activate(appContext, configYandexMetrica)
            // The cast requires appContext to be an Application, and any other Context throws
            // ClassCastException here.
            YandexMetrica.enableActivityAutoTracking(appContext as Application)
            // ProcessLifecycleOwner reports the lifecycle of the whole process, so launch
            // analytics follow the app going to foreground and background, not single activities.
            ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(AppLaunchAnalytics.LifecycleObserver(analytics))
        }
    }

    abstract fun setup()

}
