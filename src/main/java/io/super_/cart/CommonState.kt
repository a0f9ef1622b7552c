package io.super_.cart

/** The mode of a screen's state, as the int codes its state classes keep (1 loading, 2 empty, 3 error, 4 content). */
object CommonState {
    const val LOADING = 1
    const val EMPTY = 2
    const val ERROR = 3
    const val CONTENT = 4

    /** The name of [state] for toString. */
    @JvmStatic
    fun toName(state: Int): String = when (state) {
        LOADING -> "LOADING"
        EMPTY -> "EMPTY"
        ERROR -> "ERROR"
        CONTENT -> "CONTENT"
        else -> "null"
    }
}
