/*
 * Edits the checkout comment. Text typed into ifvComment goes to CheckoutCommentViewModel, and its
 * CommentState comes back through render to the same field and its character counter. The view
 * model is created with this screen's arguments, and the done and back buttons are wired to a
 * click action object and to onBackClicked.
 */
package ru.sysavik.cosmetic.feature.checkout.ui.comment

import android.view.View
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.CheckoutCommentClickAction
import io.super_.cart.CheckoutCommentViewModel
import io.super_.cart.CommentState
import io.super_.cart.AppUtils2.Companion.getScreenArguments
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.databinding.FragmentCheckoutCommentBinding

class CheckoutCommentFragment : BaseFragment(R.layout.fragment_checkout_comment) {

    val viewModel by viewModel<CheckoutCommentViewModel> {
        parametersOf(getScreenArguments())
    }

    private val viewBinding by viewBinding (FragmentCheckoutCommentBinding::bind)

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses, for example when it is left.
        activity?.let { AndroidUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View) {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { render(it) }
        // Resize mode makes the window shrink while the keyboard is open instead of being covered
        // by it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(viewBinding) {
            // Each text change is reported, and the resulting state comes back to render.
            ifvComment.textChangedListener = { viewModel.onCommentChanged(it) }

            btnDone.setOnDebouncedClickListener(CheckoutCommentClickAction(this@CheckoutCommentFragment))

            toolbar.viewBinding.ivBack.setOnDebouncedClickListener { viewModel.onBackClicked() }
        }
    }

    /** Shows the comment (only when it differs, so typing keeps the cursor) and the characters left. */
    private fun render(state: CommentState) = with(viewBinding) {
        ifvComment.setTextIfChanged(state.comment)
        ifvComment.setHelperText(state.charCounter)
    }

    companion object
}
