package io.super_.cart

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.LinkedList

class ViewActionThrottle(private val view: View, val scope: CoroutineScope) {

    val queue = LinkedList<ToastRequest>()
    var snackbar: Snackbar? = null
    private var startTimeMillis: Long = 0

    /** When the message on screen was shown, or 0 while none is. */
    val showTime: Long get() = startTimeMillis

    /** Shows the queued messages in turn above the view; the first one at once, each for SHOW_TIME_MILLIS. */
    suspend fun showQueued(first: Boolean) {
        var request = queue.peek()
        while (request != null) {
            if (!first || startTimeMillis != 0L) delay(PAUSE_MILLIS)
            val text = request.toastMessage.message.resolve(request.view.context)
            snackbar = Snackbar.make(request.view, text, Snackbar.LENGTH_INDEFINITE)
                .setAnchorView(view)
                .also { it.show() }
            startTimeMillis = System.currentTimeMillis()
            delay(SHOW_TIME_MILLIS)
            snackbar?.dismiss()
            snackbar = null
            queue.poll()
            request = queue.peek()
        }
        startTimeMillis = 0L
    }

    // Runs the action no earlier than MIN_FRAGMENT_RECREATION_TIME after startTimeMillis
    suspend fun throttledInvoke(action: () -> Unit) {
        val diff = System.currentTimeMillis() - startTimeMillis
        if (diff < MIN_FRAGMENT_RECREATION_TIME) {
            // For example, 1,000 ms after startTimeMillis the action waits another 1,750 ms before
            // running.
            delay(MIN_FRAGMENT_RECREATION_TIME - diff)
        }
        action()
    }

    companion object {

        private const val MIN_FRAGMENT_RECREATION_TIME: Long = 2_750
        private const val SHOW_TIME_MILLIS = 3_000L
        private const val PAUSE_MILLIS = 300L

    }
}
