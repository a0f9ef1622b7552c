/*
 * Hands back the given fragment every time it is called.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

	override fun invoke(): Fragment = fragment
}
