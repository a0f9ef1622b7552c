/*
 * Registers the app's Koin definitions on the Android context: settings and an event tracker as
 * singles, launch analytics as a factory, and three SDK wrappers as singles.
 */
package io.super_.cart

import com.appsflyer.AppsFlyerLib
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.sysavik.cosmetic.feature.analytics.core.AppLaunchAnalytics

/**
 * What BaseApplication reads to start Mindbox, AppsFlyer and Yandex Metrica.
 */
val sdkModule = module {
    single { AppSettings(androidContext()) }
    single { AppEventTracker() }
    factory { AppLaunchAnalytics(get(), get()) }
    // The SdkInitializer is built here directly rather than resolved from Koin.
    single { MindboxWrapper(androidContext(), SdkInitializer(androidContext())) }
    single { AppsFlyerWrapper(AppsFlyerLib.getInstance(), androidContext(), get(), get()) }
    single { MetricaWrapper(androidContext(), get()) }
}
