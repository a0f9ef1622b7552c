package io.super_.cart

import androidx.fragment.app.Fragment
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.feature.cart.ui.flow.CartFlowFragment
import ru.sysavik.cosmetic.feature.catalog.ui.flow.CatalogFlowFragment
import ru.sysavik.cosmetic.feature.mainscreen.ui.flow.MainScreenFlowFragment
import ru.sysavik.cosmetic.feature.profile.ui.flow.ProfileFlowFragment

/** The tabs of the root screen: the bottom menu item of each and the flow fragment it shows. */
enum class Tab(@JvmField val menuItemId: Int) {
    MAIN_SCREEN(R.id.tab_main) {
        override fun createFragment(): Fragment = MainScreenFlowFragment()
    },
    CATALOG_SCREEN(R.id.tab_catalog) {
        override fun createFragment(): Fragment = CatalogFlowFragment()
    },
    CART_SCREEN(R.id.tab_cart) {
        override fun createFragment(): Fragment = CartFlowFragment()
    },
    PROFILE_SCREEN(R.id.tab_profile) {
        override fun createFragment(): Fragment = ProfileFlowFragment()
    };

    abstract fun createFragment(): Fragment

    companion object {
        /** Tab fragments are tagged with their tab's name. */
        @JvmField
        val tabsByTag: Map<String, Tab> = values().associateBy { it.name }

        @JvmField
        val byMenuItemId: Map<Int, Tab> = values().associateBy { it.menuItemId }
    }
}
