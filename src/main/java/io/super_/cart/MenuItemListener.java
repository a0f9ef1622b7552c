/*
 * Callbacks for hovering over and selecting a menu item within its MenuBuilder.
 */
package io.super_.cart;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public interface MenuItemListener {
    void onMenuItemHover(MenuBuilder menu, MenuItem menuItem);

    void onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);
}
