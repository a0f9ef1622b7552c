package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.catalog.ui.productscatalog.ProductsCatalogFragment

/**
 * Creates the products catalogue screen of a category or a brand; each call builds a new
 * ProductsCatalogFragment whose screen arguments carry the flow's router qualifier and [fragmentArgs].
 * The event-loading role R8 had merged into this class stands in [ProductsCatalogCallbacks].
 */
class ProductsCatalogFragmentFactory(
    val routerQualifier: ResultBundle,
    val fragmentArgs: ProductsCatalogArgs,
) : Creator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment =
        ProductsCatalogFragment().withScreenArguments(ScreenArguments(routerQualifier, fragmentArgs))
}
