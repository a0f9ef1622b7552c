/*
 * Returns the same fragment on each call, as the view-model store owner producer.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.phone

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
