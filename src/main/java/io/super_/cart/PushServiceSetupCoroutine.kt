/*
 * Suspend block that runs the push service setup with the stored Context when it is invoked in a
 * coroutine scope.
 */
package io.super_.cart

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class PushServiceSetupCoroutine(private val context: Context) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MindboxPushSetup.setup(context)
    }
}
