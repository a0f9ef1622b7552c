package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cancels [job] and launches [block] after [delayMillis], so of quick successive calls only the last
 * one runs.
 */
fun CoroutineScope.relaunch(job: Job?, delayMillis: Long = 500L, block: suspend CoroutineScope.() -> Unit): Job {
    job?.cancel()
    return launch {
        delay(delayMillis)
        block()
    }
}
