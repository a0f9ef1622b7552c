package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.authorization.ui.flow.AuthorizationFlowFragment

/** Creates the authorization flow fragment with the source it was opened from as its arguments. */
class AuthorizationFlowCreator(private val source: AuthorizationSource) : Creator<FragmentFactory, Fragment> {

    override fun create(argument: FragmentFactory): Fragment = AuthorizationFlowFragment().withScreenArguments(source)
}
