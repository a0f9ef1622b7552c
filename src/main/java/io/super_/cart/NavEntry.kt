package io.super_.cart

/** One step of the analytics navigation history: the app section and the page shown in it. */
data class NavEntry(
    val chapter: Chapter? = null,
    val screen: ScreenPage? = null,
)
