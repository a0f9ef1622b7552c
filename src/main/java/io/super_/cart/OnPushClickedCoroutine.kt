/*
 * Invoking forwards the context to MindboxPushSetup.handlePushClick; construction does nothing.
 */
package io.super_.cart

import android.content.Context

class OnPushClickedCoroutine(private val context: Context) {
    suspend operator fun invoke() {
        MindboxPushSetup.handlePushClick(context)
    }
}
