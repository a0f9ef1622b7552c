package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.search.ui.SearchFragment

/** Creates the search screen on the router of the flow with [routerQualifier]. */
class SearchFragmentFactory(private val routerQualifier: ResultBundle) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment =
        SearchFragment().withScreenArguments(SearchAdjustments(routerQualifier))
}
