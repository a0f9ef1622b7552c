package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.profile.ui.personal_info.PersonalInfoFragment

/** Creates the personal info screen of the profile menu. */
object ResultScreen : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = PersonalInfoFragment()
}
