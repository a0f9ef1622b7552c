/*
 * Stand-in for the Mindbox Android SDK's push message (MindboxRemoteMessage) and its reading from a
 * Firebase message's data, which no Maven registry serves. It holds only what the app's push needs.
 */
package io.super_.cart

/** A Mindbox push: its unique key, the notification's title and text, and the link a click opens. */
data class PushMessage(val uniqKey: String, val title: String, val body: String, val link: String?) {

    companion object {
        const val KEY_UNIQUE_KEY = "uniqueKey"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_CLICK_URL = "clickUrl"

        /** The push in a message's data; null when the data has no unique key (not a Mindbox push). */
        fun from(data: Map<String, String>): PushMessage? {
            val uniqKey = data[KEY_UNIQUE_KEY] ?: return null
            return PushMessage(uniqKey, data[KEY_TITLE].orEmpty(), data[KEY_MESSAGE].orEmpty(), data[KEY_CLICK_URL])
        }
    }
}
