package io.super_.cart

/** What a catalogue screen shows: the loader, the categories, an error or the empty-content screen. */
enum class CatalogState { Loading, Content, Error, Empty }
