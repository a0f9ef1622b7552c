package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import io.super_.cart.AppUtils2.Companion.withScreenArguments
import ru.sysavik.cosmetic.feature.address.ui.flow.AddressFlowFragment

/**
 * Creates the delivery address flow that checkout opens; [arguments] carry the address chosen so far,
 * the key its result goes back under and the router of checkout that receives it.
 */
class AddressFlowScreen(private val arguments: DeliveryScreenArguments) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = AddressFlowFragment().withScreenArguments(arguments)
}
