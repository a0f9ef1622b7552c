/*
 * Returns a coroutine block that passes enabled to viewModel.interactor.setNotificationEnabled
 * when it runs.
 */
package io.super_.cart

import kotlinx.coroutines.CoroutineScope

fun requestNotificationConfigChanges(
    viewModel: NotificationConfigViewModel,
    enabled: Boolean
): suspend CoroutineScope.() -> Unit = {

    viewModel.interactor.setNotificationEnabled(enabled)
}
