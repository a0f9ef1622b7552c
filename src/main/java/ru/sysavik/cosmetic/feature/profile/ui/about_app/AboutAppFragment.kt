/*
 * Shows the app's info screen, with the version text and links to the data policy and user
 * agreement. It keeps no logic of its own: each tap becomes an AgreementEvent handed to the
 * injected AgreementViewModel.
 */
package ru.sysavik.cosmetic.feature.profile.ui.about_app

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AgreementEvent
import io.super_.cart.AgreementViewModel
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentAboutAppBinding

class AboutAppFragment : BaseFragment(R.layout.fragment_about_app) {

    private val viewBinding by viewBinding(FragmentAboutAppBinding::bind)
    private val viewModel by viewModel<AgreementViewModel>()

    override fun onViewCreated(view: View) = with(viewBinding) {
        // The format arguments are literals, so this text changes only when this line is edited.
        tvAppInfo.text = getString(R.string.profile_app_info, "0.4.0", 5)

        // The back arrow is inside the toolbar's own binding, and closing goes through the view
        // model rather than the fragment.
        toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
            viewModel.handleUiEvent(AgreementEvent.Close)
        }
        tvPolicy.setOnDebouncedClickListener {
            viewModel.handleUiEvent(AgreementEvent.DataPolicy)
        }
        tvUserAgreement.setOnDebouncedClickListener {
            viewModel.handleUiEvent(AgreementEvent.UserAgreement)
        }
    }

    companion object
}
