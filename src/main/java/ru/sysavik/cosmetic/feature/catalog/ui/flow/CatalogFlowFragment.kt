package ru.sysavik.cosmetic.feature.catalog.ui.flow

import io.super_.cart.CatalogGraph
import io.super_.cart.Screens
import io.super_.cart.TabNavigationConfig
import io.super_.cart.TabRootConfig
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseTabFragment

/**
 * Tab host for the catalog graph, whose root screen is Screens.CATALOG.
 */
class CatalogFlowFragment : BaseTabFragment(CatalogGraph.ID) {

    companion object

    override fun createTabConfig(): TabNavigationConfig = TabRootConfig(null, Screens.CATALOG, true)
}
