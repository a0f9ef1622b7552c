/*
 * Lets the user enter a one-time SMS code, either typed or filled in automatically. Koin builds
 * the view model from the screen arguments. Observers, click listeners and a text watcher get the
 * fragment itself and handle state, navigation and input. An OtpReceiver is tied to the fragment
 * lifecycle and forwards any code it receives to viewModel.setCode. SmsRetriever starts listening
 * each time the view is created.
 */
package ru.sysavik.cosmetic.feature.authorization.ui.otp

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.super_.cart.AndroidUtils
import io.super_.cart.AuthorizationViewModel
import io.super_.cart.OtpClickListener
import io.super_.cart.OtpNavigationObserver
import io.super_.cart.OtpRetryClickListener
import io.super_.cart.OtpStateObserver
import io.super_.cart.OtpSubmitClickListener
import io.super_.cart.OtpTextWatcher
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.showKeyboard
import io.super_.cart.showLoginErrorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.SoftInputModeModifier
import ru.sysavik.cosmetic.databinding.FragmentOtpInputBinding
import ru.sysavik.cosmetic.feature.authorization.domain.OtpReceiver

class OtpInputFragment : Fragment(R.layout.fragment_otp_input) {

    /**
     * The lambda reads getScreenArguments() when viewModel is first accessed in onViewCreated, so
     * the arguments must be set by then.
     */
    val viewModel: AuthorizationViewModel by viewModel {
        parametersOf(getScreenArguments())
    }

    val viewBinding by viewBinding(FragmentOtpInputBinding::bind)

    /**
     * Built on the first .value access in onViewCreated, not when the fragment is constructed.
     */
    private val otpReceiver = lazy { OtpReceiver() }

    override fun onResume() {
        super.onResume()
        requireActivity().showKeyboard(viewBinding.etOtp)
    }

    override fun onPause() {
        super.onPause()
        // activity?.let skips hiding when the fragment is detached, where requireActivity would
        // throw.
        activity?.let { AndroidUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are attached again for a new view.
        viewModel.stateLiveData.observe(viewLifecycleOwner, OtpStateObserver(this))
        viewModel.navigationEvents.observe(viewLifecycleOwner, OtpNavigationObserver(this))
        viewModel.errorEvents.observe(viewLifecycleOwner) { showLoginErrorDialog(it) }
        SoftInputModeModifier(this, SOFT_INPUT_ADJUST_RESIZE)
        otpReceiver.value.run {
            activity = requireActivity()
            // The received code goes to the view model unchanged.
            onOtpReceived = {
                viewModel.setCode(it)
            }
            // Added after the activity is set: adding the observer runs its onCreate at once,
            // which registers the receiver with that activity. The lazy instance is reused when
            // the view is recreated, and Lifecycle ignores re-adding an observer it already holds.
            lifecycle.addObserver(this)
        }
        // Start listening for the incoming OTP SMS
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
        // The text watcher gets the fragment and the binding. Each listener gets the fragment.
        viewBinding.run {
            toolbar.viewBinding.ivBack.setOnDebouncedClickListener(OtpSubmitClickListener(this@OtpInputFragment))
            toolbar.viewBinding.ivAction.setOnDebouncedClickListener(OtpClickListener(this@OtpInputFragment))
            etOtp.addTextChangedListener(OtpTextWatcher(this@OtpInputFragment, this@run))
            btnRetry.setOnDebouncedClickListener(OtpRetryClickListener(this@OtpInputFragment))
        }
    }

    companion object
}
