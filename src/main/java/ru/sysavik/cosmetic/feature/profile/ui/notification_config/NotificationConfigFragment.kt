package ru.sysavik.cosmetic.feature.profile.ui.notification_config

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.NotificationConfigViewModel
import io.super_.cart.VmState
import io.super_.cart.findNavigator
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentNotificationConfigBinding

class NotificationConfigFragment : BaseFragment(R.layout.fragment_notification_config) {

    private val viewBinding by viewBinding(FragmentNotificationConfigBinding::bind)

    private val viewModel by viewModel<NotificationConfigViewModel>()

    override fun onViewCreated(view: View) {
        // Tied to the view lifecycle so updates stop once the view and its binding are gone.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.vLoading.isVisible = state == VmState.Loading
            // Each view matches one state, so switching state swaps the loading, error and content
            // views.
            viewBinding.vZeroScreen.isVisible = state == VmState.ServerError
            viewBinding.groupContent.isVisible = state is VmState.Content
        }

        viewBinding.toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
            findNavigator().navigateUpFrom(this)
        }

        // Every checked change goes to the view model, including ones not made by the user.
        viewBinding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateNotificationStatus(isChecked)
        }

        // Retry from the error screen reloads everything.
        viewBinding.vZeroScreen.setOnButtonClickListener {
            viewModel.loadData()
        }
    }

    companion object
}
