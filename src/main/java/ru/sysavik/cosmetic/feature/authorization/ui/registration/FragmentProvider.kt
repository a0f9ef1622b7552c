/*
 * Gives back its one fragment on each call, serving as the view-model store owner producer.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.registration

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
