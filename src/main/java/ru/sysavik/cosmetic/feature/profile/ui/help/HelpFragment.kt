/*
 * Shows the help screen, with back, call-support and email actions. Each click only calls the
 * matching method on the Koin-provided HelpViewModel, so whatever the actions then do happens
 * there.
 */
package ru.sysavik.cosmetic.feature.profile.ui.help

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.HelpViewModel
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentHelpBinding

class HelpFragment : BaseFragment(R.layout.fragment_help) {

    private val viewModel by viewModel<HelpViewModel>()
    private val viewBinding by viewBinding(FragmentHelpBinding::bind)

    /** Override methods */

    override fun onViewCreated(view: View) = with(viewBinding) {
        // The back arrow is taken from the toolbar's nested binding, and going back is left to the
        // view model.
        toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.onBackClick() }
        tvCallSupport.setOnDebouncedClickListener { viewModel.onCallSupportClick() }
        tvEmail.setOnDebouncedClickListener { viewModel.onEmailClick() }
    }

    companion object
}
