/*
 * Styles the badge on the cart tab of a bottom navigation menu: its offset, colours from the theme
 * and the character limit. The menu is fetched through the supplied function at each update, so
 * the view is looked up only when an update runs.
 */
package ru.sysavik.cosmetic.root.ui

import com.google.android.material.bottomnavigation.BottomNavigationView
import io.super_.cart.Amount
import io.super_.cart.BadgeUpdater
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.color.MaterialColors
import ru.sysavik.cosmetic.R

class CartTabBadgeController(
    val bottomMenuProvider: () -> BottomNavigationView
) : BadgeUpdater {
    override fun updateBadge(lifecycleProvider: LifecycleOwner) {
        val bottomTabMenu = bottomMenuProvider()
        // Reuses the badge already on the cart tab, so repeated updates restyle one badge rather
        // than adding new ones.
        bottomTabMenu.getOrCreateBadge(R.id.tab_cart).apply {
            verticalOffset = bottomTabMenu.resources.getDimensionPixelOffset(R.dimen.bottom_menu_badge_vertical_offset)
            backgroundColor = MaterialColors.getColor(bottomTabMenu, R.attr.ds_colorCosmeticDefault)
            badgeTextColor = MaterialColors.getColor(bottomTabMenu, R.attr.ds_colorTextInvert)
            maxCharacterCount = bottomTabMenu.context.resources.getInteger(R.integer.bottom_menu_badge_max_character_count)
        }
    }

    data class ViewState(val amount: Amount) {
        /**
         * Stored once when the state is built, so it reflects the amount passed in then.
         */
        val isValid: Boolean = amount.isPositive
    }
}
