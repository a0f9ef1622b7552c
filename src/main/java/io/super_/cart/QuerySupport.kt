package io.super_.cart

/** Reading a deep link's query: its `id` value, and a screen that needs it. */
object QuerySupport {

    /** The value of the query's `id` parameter, or null when the query has none. */
    @JvmStatic
    fun extractValue(query: String?): String? = query
        ?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { it.size == 2 && it[0] == "id" }
        ?.get(1)

    /** The provider's screen; when it can't be made, the message is logged and there is none. */
    @JvmStatic
    fun require(message: String, provider: () -> Screen): Screen? = try {
        provider()
    } catch (exception: IllegalArgumentException) {
        Logger2.FOREST.logError(exception, message)
        null
    }
}
