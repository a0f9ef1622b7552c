package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.profile.ui.personal_info.PersonalInfoFragment

/**
 * Creates the personal info screen; the flow's router qualifier goes with it as its screen arguments,
 * so the screen navigates in the flow that opened it.
 */
class ResultScreen(val routerQualifier: ResultBundle) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment =
        PersonalInfoFragment().withScreenArguments(RouterArgs(routerQualifier))
}
