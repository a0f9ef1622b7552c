/*
 * ENTRY is the single shared creator; create ignores its factory argument and returns a new
 * AboutAppFragment on each call.
 */
package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.profile.ui.about_app.AboutAppFragment

/** Creates the "about the app" screen of the profile menu. */
class DestinationProvider private constructor() : Creator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment = AboutAppFragment()

    companion object {
        @JvmField
        val ENTRY = DestinationProvider()
    }
}
