package io.super_.cart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Styles a badge once the view that shows it is created. */
interface BadgeUpdater : DefaultLifecycleObserver {

    fun updateBadge(lifecycleProvider: LifecycleOwner)

    override fun onCreate(owner: LifecycleOwner) = updateBadge(owner)
}
