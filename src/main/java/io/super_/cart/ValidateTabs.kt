package io.super_.cart

import com.github.terrakok.cicerone.Command

/** Checks that every fragment of the tab container belongs to a tab. */
object ValidateTabs : Command
