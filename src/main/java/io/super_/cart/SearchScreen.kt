package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.search.ui.SearchFragment

/**
 * Creates the search screen; the flow's router qualifier goes with it as its screen arguments, so the
 * search navigates in the flow that opened it.
 */
class SearchScreen(val routerQualifier: ResultBundle) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment =
        SearchFragment().withScreenArguments(RouterArgs(routerQualifier))
}
