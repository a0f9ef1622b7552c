/*
 * Adapts a CompatSubMenu to the platform SubMenu interface by forwarding each call to it.
 * MenuWrapperBase receives the same object, and wrapMenuItem turns its item into the MenuItem
 * returned here.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
    /**
     * A typed reference to the wrapped submenu; every header and icon call in this class goes to
     * it.
     */
    public final CompatSubMenu subMenu;
    
    public SubMenuWrapper(final Context context, final CompatSubMenu subMenu) {
        super(context, subMenu);
        this.subMenu = subMenu;
    }
    
    @Override
    public final void clearHeader() {
        subMenu.clearHeader();
    }
    
    @Override
    public final MenuItem getItem() {
        return wrapMenuItem(subMenu.getItem());
    }
    
    @Override
    public final SubMenu setHeaderIcon(final int iconRes) {
        subMenu.setHeaderIcon(iconRes);
        // The setters return this wrapper rather than the inner submenu, so chained SubMenu calls
        // stay on the wrapper.
        return this;
    }
    
    @Override
    public final SubMenu setHeaderIcon(final Drawable icon) {
        subMenu.setHeaderIcon(icon);
        return this;
    }
    
    @Override
    public final SubMenu setHeaderTitle(final int titleRes) {
        subMenu.setHeaderTitle(titleRes);
        return this;
    }
    
    @Override
    public final SubMenu setHeaderTitle(final CharSequence title) {
        subMenu.setHeaderTitle(title);
        return this;
    }
    
    @Override
    public final SubMenu setHeaderView(final View view) {
        subMenu.setHeaderView(view);
        return this;
    }
    
    @Override
    public final SubMenu setIcon(final int iconRes) {
        subMenu.setIcon(iconRes);
        return this;
    }
    
    @Override
    public final SubMenu setIcon(final Drawable icon) {
        subMenu.setIcon(icon);
        return this;
    }
}
