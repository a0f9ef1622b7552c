package io.super_.cart

import com.github.terrakok.cicerone.Command

/** Removes every tab fragment from the tab container. */
object RemoveAllTabs : Command
