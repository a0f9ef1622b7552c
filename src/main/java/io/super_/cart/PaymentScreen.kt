/*
 * Builds the card payment fragment for navigation and attaches the router qualifier, payment URL
 * and result key to it as PaymentArguments.
 */
package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.payment.ui.CardPaymentFragment

/** Creates the card payment screen for [paymentUrl]; its result goes back under [resultKey]. */
class PaymentScreen(
    val routerQualifier: ResultBundle,
    val paymentUrl: String,
    val resultKey: ScreenResultKey<PaymentResult>,
) : Creator<FragmentFactory, Fragment> {

    /**
     * Makes a new fragment on every call and does not use the given factory.
     */
    override fun create(argument: FragmentFactory): Fragment =
        CardPaymentFragment().withScreenArguments(PaymentArguments(routerQualifier, paymentUrl, resultKey))
}
