package io.super_.cart

import android.view.View
import kotlinx.coroutines.delay
import java.util.LinkedList

class ViewActionThrottle(private val view: View, private val listener: c81) {

    private val pendingQueue = LinkedList<suspend () -> Unit>()
    private var pendingJob: o80? = null
    private var startTimeMillis: Long = 0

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

    }
}
