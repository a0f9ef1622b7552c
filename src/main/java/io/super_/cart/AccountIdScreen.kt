package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.authorization.ui.registration.RegistrationFragment

/** Creates the registration screen of a new user, for the id code the code check gave. */
class AccountIdScreen(private val accountIdCode: String, private val accountIdFlag: Boolean) :
    Creator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment =
        RegistrationFragment().withScreenArguments(RegistrationArguments(accountIdCode, accountIdFlag))
}
