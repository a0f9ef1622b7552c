package io.super_.cart

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The qualifiers of the creators of the screens the cart opens, declared in those screens' modules. */
object CartScreens {
    val checkoutFlow = named("CART_CHECKOUT_FLOW")
    val promocodeDialog = named("CART_PROMOCODE_DIALOG")
}

/**
 * The cart screen's view model, on the cart processor's updater and the cart tab's router; the
 * checkout and promocode creators are looked up when first opened.
 */
val cartViewModelModule = module {
    viewModel {
        CartViewModel(
            get(),
            get(CartDi.TAG.routerQualifier),
            get(),
            lazy { get<Creator<FragmentFactory, Fragment>>(CartScreens.checkoutFlow) },
            lazy { get<Creator<FragmentFactory, DialogFragment>>(CartScreens.promocodeDialog) },
        )
    }
}
