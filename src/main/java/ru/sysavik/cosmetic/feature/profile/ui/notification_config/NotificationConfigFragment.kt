/*
 * Shows one notification on/off switch with loading, error and content states, all driven by one
 * observed view-model state. Each state emission picks which of the three panels is visible and
 * sets the switch. The back button, switch changes and the error screen's retry button are
 * forwarded to the view model as events.
 */
package ru.sysavik.cosmetic.feature.profile.ui.notification_config

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.NotificationConfigViewModel
import io.super_.cart.NotificationConfigViewModel.Status
import io.super_.cart.NotificationConfigViewModel.UiEvent
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentNotificationConfigBinding

class NotificationConfigFragment : BaseFragment(R.layout.fragment_notification_config) {

    private val viewBinding by viewBinding(FragmentNotificationConfigBinding::bind)

    private val viewModel by viewModel<NotificationConfigViewModel>()

    override fun onViewCreated(view: View) {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            viewBinding.vLoading.isVisible = state.status == Status.LOADING
            viewBinding.vZeroScreen.isVisible = state.status == Status.ERROR
            // Bound whenever zeroScreen is present, even while the error screen stays hidden.
            state.zeroScreen?.let(viewBinding.vZeroScreen::bindState)
            viewBinding.groupContent.isVisible = state.status == Status.LOADED
            // The view model ignores a toggle to the value it already holds.
            viewBinding.switchNotifications.isChecked = state.enabled
        }

        viewBinding.toolbar.viewBinding.ivBack.setOnDebouncedClickListener {
            viewModel.handleUiEvent(UiEvent.Close)
        }

        // Also fires when the state observer sets isChecked, sending a Toggle carrying the value
        // the view model already holds.
        viewBinding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleUiEvent(UiEvent.Toggle(isChecked))
        }

        viewBinding.vZeroScreen.setOnButtonClickListener {
            viewModel.handleUiEvent(UiEvent.Retry)
        }
    }

    companion object
}
