package io.super_.cart

import android.view.MenuItem

/** What the user does on the root screen. */
sealed class RootViewEvent : Event {
    data class MenuItemSelected(val menuItem: MenuItem) : RootViewEvent()
    object RetryClicked : RootViewEvent()
}
