package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import org.koin.dsl.module
import ru.sysavik.cosmetic.feature.checkout.ui.flow.CheckoutFlowFragment

/** Creates the checkout flow that the cart's total button opens. */
object CheckoutFlowScreen : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = CheckoutFlowFragment()
}

/** The checkout flow's creator, as the cart looks it up. */
val checkoutFlowScreenModule = module {
    single<Creator<FragmentFactory, Fragment>>(CartScreens.checkoutFlow) { CheckoutFlowScreen }
}
