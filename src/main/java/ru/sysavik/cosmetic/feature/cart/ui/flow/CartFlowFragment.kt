/*
 * Tab fragment for the cart flow, created with CartDi.TAG, whose only navigation command targets
 * CartGraph.ROOT with clearContainer set.
 */
package ru.sysavik.cosmetic.feature.cart.ui.flow

import io.super_.cart.CartDi
import io.super_.cart.CartGraph
import io.super_.cart.NavigationCommand
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

class CartFlowFragment : BaseTabFragment(CartDi.TAG) {

    override fun getTabs() = NavigationCommand(null, CartGraph.ROOT, clearContainer = true)

    companion object

}
