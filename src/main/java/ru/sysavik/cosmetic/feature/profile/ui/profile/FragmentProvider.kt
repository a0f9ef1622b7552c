/*
 * Wraps one fixed fragment as a no-argument producer that always returns it.
 */
package ru.sysavik.cosmetic.feature.profile.ui.profile

import androidx.fragment.app.Fragment

internal class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
