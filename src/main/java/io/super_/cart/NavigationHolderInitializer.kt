package io.super_.cart

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

/** Resolves the navigation holder that the flow's qualifier names. */
class NavigationHolderInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier,
) : () -> NavigationHolder {

    override fun invoke(): NavigationHolder = fragment.getKoin().get(qualifier)
}
