package io.super_.cart

import android.os.SystemClock
import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/** Passes a menu selection on, unless it follows the last one passed on within the debounce time. */
class DebouncedItemSelectedListener(
    private val view: NavigationBarView,
    private val debounceTimeMillis: Long,
    private val onItemSelected: (MenuItem) -> Boolean,
) : NavigationBarView.OnItemSelectedListener {

    private var lastSelectionMillis = 0L

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastSelectionMillis != 0L && now - lastSelectionMillis < debounceTimeMillis) return false
        lastSelectionMillis = now
        return onItemSelected(item)
    }
}
