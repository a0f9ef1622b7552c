/*
 * Builds the help fragment for Cicerone navigation through one shared instance, since the
 * constructor is private.
 */
package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.profile.ui.help.HelpFragment

/** Creates the help screen of the profile menu. */
class ScreenProvider private constructor() : Creator<FragmentFactory, Fragment> {

    /**
     * The fragment factory argument is ignored, and each call returns a new help fragment.
     */
    override fun create(argument: FragmentFactory): Fragment = HelpFragment()

    companion object {
        @JvmField
        val ENTRY = ScreenProvider()
    }
}
