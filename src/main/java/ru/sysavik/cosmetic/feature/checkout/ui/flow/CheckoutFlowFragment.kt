package ru.sysavik.cosmetic.feature.checkout.ui.flow

import android.os.Bundle
import io.super_.cart.CheckoutModule
import io.super_.cart.CheckoutScreenFunction
import io.super_.cart.NavigationCommand
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFlowFragment

/**
 * Фрагмент-контейнер со стеком экранов покупки
 */
internal class CheckoutFlowFragment : BaseFlowFragment(CheckoutModule.checkoutTag) {

    /**
     * Opens the first checkout screen from onCreate. This navigation runs only on first creation,
     * so a recreated fragment keeps its restored screen stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            router.navigateTo(
                NavigationCommand(
                    null,
                    fragmentFactory = CheckoutScreenFunction.FACTORY_CHECKOUT,
                    clearContainer = true
                )
            )
        }
    }

    companion object

}
