package ru.sysavik.cosmetic.feature.address.ui.flow

import android.os.Bundle
import android.view.View
import io.super_.cart.AddressFlowScreens
import io.super_.cart.NavigationViewModel
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFlowFragment

class AddressFlowFragment : BaseFlowFragment(AddressFlowScreens.startScreen) {

    private val viewModel: NavigationViewModel by viewModel { parametersOf(getScreenArguments()) }

    /**
     * Tied to the view lifecycle, so the observer goes with the view; observing creates the view
     * model, which registers the flow's result navigation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { }
    }

    companion object
}
