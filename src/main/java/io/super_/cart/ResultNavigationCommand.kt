package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.address.ui.details.AddressDetailsFragment

/** Creates the address flow's first screen, the address details, for the delivery chosen so far; its result goes back under [resultKey]. */
class ResultNavigationCommand(
    private val address: AddressWithTariff?,
    private val resultKey: ScreenResultKey<AddressSelectionAction>,
) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment =
        AddressDetailsFragment().withScreenArguments(ScreenArguments3(address, resultKey))
}
