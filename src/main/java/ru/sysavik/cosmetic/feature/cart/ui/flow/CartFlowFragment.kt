package ru.sysavik.cosmetic.feature.cart.ui.flow

import io.super_.cart.CartDi
import io.super_.cart.CartGraph
import io.super_.cart.NavigationCommand
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

class CartFlowFragment : BaseTabFragment(CartDi.TAG) {

    /**
     * A new command is built on each read, rooted at the cart graph.
     */
    override val tabs
        get() = NavigationCommand(null, CartGraph.ROOT, useCustomNavigator = true)

    companion object

}
