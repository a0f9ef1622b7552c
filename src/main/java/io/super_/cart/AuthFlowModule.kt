package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The authorization flow: its own navigation (router and navigator holder) and the view models of
 * its phone, code and registration screens, which move within it.
 */
val authFlowModule = module {
    val flow = FlowLayouts.FLOW_CONTAINER_LAYOUT
    single<AppConfig<*>>(flow.configQualifier) { AppConfig(DefaultRouter(), null) }
    single<NavigationHolder>(flow.holderQualifier) { get<AppConfig<*>>(flow.configQualifier).holder.value }
    single<Router>(flow.routerQualifier) { get<AppConfig<*>>(flow.configQualifier).router }
    factory { OtpAnalytics(get()) }
    viewModel { OtpViewModel(get(flow.routerQualifier), get(), AuthErrorMapper(), get()) }
    viewModel { params -> AuthorizationViewModel(params.get(), get(flow.routerQualifier), get(), get(), AuthErrorMapper()) }
    viewModel { params -> RegistrationViewModel(params.get(), get(flow.routerQualifier), get(), get(), AuthErrorMapper()) }
}
