package io.super_.cart

import android.view.MenuItem
import ru.sysavik.cosmetic.root.ui.RootFragment

/** Hands a bottom menu selection to the root view model, whose state then checks the item. */
class ItemSelectedHandler(private val fragment: RootFragment) : (MenuItem) -> Boolean {

    override fun invoke(item: MenuItem): Boolean {
        fragment.viewModel.handleUiEvent(RootViewEvent.MenuItemSelected(item))
        return false
    }
}
