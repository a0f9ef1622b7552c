package io.super_.cart

/** The activity's router (it opens the root screen and the screens above the tabs), [ToolbarStyleHolder]. */
typealias SessionStore = ToolbarStyleHolder
