package io.super_.cart

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.sysavik.cosmetic.R

/** The view models of the screens the profile menu opens, on the profile flow's router (or the one their arguments name). */
val profileScreensModule = module {
    viewModel {
        val context = androidContext()
        HelpViewModel(get(TabConfig.PROFILE.routerQualifier), context.getString(R.string.help_support_phone), context.getString(R.string.help_support_email))
    }
    viewModel { AgreementViewModel(get(TabConfig.PROFILE.routerQualifier)) }
    viewModel { (args: RouterArgs) ->
        PersonalInfoViewModel(get(args.routerQualifier), get(), UiErrorBuilder(), get())
    }
    viewModel { (args: PaymentArguments) -> PaymentViewModel(args, get(args.routerQualifier)) }
    viewModel { NotificationConfigViewModel(get(TabConfig.PROFILE.routerQualifier), get(), UiErrorBuilder()) }
}
