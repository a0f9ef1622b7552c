/*
 * Collects the application and the app's module list into one step that a Koin start-up can run on
 * its KoinApplication. The application is registered as the Android context first, then every
 * listed module is loaded in a single call.
 */
package io.super_.cart

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * The set-up handed to startKoin: the application as Android context and every module of the app.
 */
class KoinModuleSetup(private val application: Application) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        // Registers the application as the Context that definitions in the modules below can ask
        // for.
        koinApplication.androidContext(application)
        // One list in one call loads all modules together, so definitions in any of them can
        // resolve those in the others.
        koinApplication.modules(
            listOf(
                navigationModule,
                sdkModule,
                networkModule,
                profileModule,
                profileFlowModule,
                profileScreensModule,
                authModule,
                authFlowModule,
                CartDi.module,
                cartStartupModule,
                cartViewModelModule,
                promocodeViewModelModule,
                addressModule,
                CheckoutModule.checkoutModule,
                checkoutFlowScreenModule,
                checkoutCommentModule,
                analyticsNavModule,
                productCardModule,
                searchModule,
                rootModule,
                AppScreens.appModule,
                AppModules.appModule,
                authRequiredModule,
                profileMenuModule,
                SecondaryDi.module,
            )
        )
    }
}
