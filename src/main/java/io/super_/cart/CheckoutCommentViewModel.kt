package io.super_.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel

/**
 * The checkout comment screen: edits the comment given in [args]; done sends it back to checkout
 * under the result key as [CommentEvent.CommentTextChanged] and closes the screen, back closes it.
 */
class CheckoutCommentViewModel(
    private val args: ScreenArguments4,
    private val router: Router,
) : BaseViewModel<CommentState, CommentEvent, Nothing, Nothing>() {

    override fun createInitialState() = CommentState(args.comment)

    fun onCommentChanged(comment: String) = handleUiEvent(CommentEvent.CommentTextChanged(comment))

    fun onDoneButtonClicked() = handleUiEvent(CommentEvent.CommentEvent0.INSTANCE)

    fun onBackClicked() = handleUiEvent(CommentEvent.CommentEvent2.INSTANCE)

    override fun reduceUiEvent(event: CommentEvent, state: CommentState): CommentState? = when (event) {
        is CommentEvent.CommentTextChanged -> CommentState(event.comment)
        is CommentEvent.CommentEvent0 -> {
            router.sendResult(args.resultKey.key, CommentEvent.CommentTextChanged(state.comment.trim()))
            router.exit()
            null
        }
        else -> {
            router.exit()
            null
        }
    }
}

/** The checkout comment screen's view model, on the checkout flow's router. */
val checkoutCommentModule = module {
    viewModel { params -> CheckoutCommentViewModel(params.get(), get(CheckoutModule.checkoutTag.routerQualifier)) }
}
