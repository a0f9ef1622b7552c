/*
 * Returns a launchable coroutine block that collects the flow and discards every value.
 */
package io.super_.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

fun collectLaunchIn(flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
    flow.collect()
}
