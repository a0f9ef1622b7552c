package io.super_.cart

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.LinkedList

/** Shows queued messages one after another as snackbars above the anchor view. */
class SnackbarManager(private val anchor: View, val scope: CoroutineScope) {

    var snackbar: Snackbar? = null

    val queue = LinkedList<ToastRequest>()

    /** When the message on screen was shown, or 0 while none is. */
    var showTime = 0L

    /** Shows the queued messages in turn; the first one at once, each for SHOW_TIME_MILLIS. */
    suspend fun showQueued(first: Boolean) {
        var request = queue.peek()
        while (request != null) {
            if (!first || showTime != 0L) delay(PAUSE_MILLIS)
            val text = request.toastMessage.message.resolve(request.view.context)
            snackbar = Snackbar.make(request.view, text, Snackbar.LENGTH_INDEFINITE)
                .setAnchorView(anchor)
                .also { it.show() }
            showTime = System.currentTimeMillis()
            delay(SHOW_TIME_MILLIS)
            snackbar?.dismiss()
            snackbar = null
            queue.poll()
            request = queue.peek()
        }
        showTime = 0L
    }

    companion object {
        private const val SHOW_TIME_MILLIS = 3_000L
        private const val PAUSE_MILLIS = 300L
    }
}
