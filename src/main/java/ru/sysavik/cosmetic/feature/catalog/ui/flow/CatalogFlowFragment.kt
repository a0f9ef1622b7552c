package ru.sysavik.cosmetic.feature.catalog.ui.flow

import io.super_.cart.AppModules
import io.super_.cart.MultiTypeFunction
import io.super_.cart.NavigationCommand
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

/**
 * Tab host for the catalog graph, whose root screen is MultiTypeFunction.FACTORY_CATALOG.
 */
class CatalogFlowFragment : BaseTabFragment(AppModules.catalogQualifier) {

    override fun getTabs(): NavigationCommand = NavigationCommand(null, MultiTypeFunction.FACTORY_CATALOG, true)

    companion object
}
