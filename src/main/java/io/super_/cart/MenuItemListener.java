package io.super_.cart;

import android.view.MenuItem;

/**
 * Callbacks for hovering over or selecting an item in the given menu.
 */
public interface MenuItemListener {
    void onMenuItemHover(androidx.appcompat.view.menu.e menu, MenuItem menuItem);

    void onMenuItemSelected(androidx.appcompat.view.menu.e menu, MenuItem menuItem);
}
