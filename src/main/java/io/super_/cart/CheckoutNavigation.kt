package io.super_.cart

/** Opens the comment screen with the state's comment; the edited text comes back under the key. */
fun CheckoutState.navigateToCheckoutResult(): (Router, ScreenResultKey<CommentEvent>, ResultBundle) -> Unit =
    { router, resultKey, _ ->
        router.navigateTo(NavigationCommand(null, CheckoutCommentScreenCallbacks(message, resultKey), false))
    }
