/*
 * A navigation command naming a tab and an optional screen to show in it, compared and hashed by
 * both values.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Command;

public final class SwitchToTabAction implements Command {
    public final Tab tab;
    public final Screen route;
    
    public SwitchToTabAction(final Tab tab, final Screen route) {
        // Only tab is checked. route may be null, which hashCode maps to 0 and toString prints as
        // null.
        ImageLoader.checkParamNotNull(tab, "tab");
        this.tab = tab;
        this.route = route;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchToTabAction)) {
            return false;
        }
        final SwitchToTabAction switchToTabAction = (SwitchToTabAction)o;
        // tab is compared by reference, and route goes through ImageLoader.equalsNullSafe.
        return this.tab == switchToTabAction.tab && ImageLoader.equalsNullSafe(this.route, switchToTabAction.route);
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.tab.hashCode();
        final Screen route = this.route;
        int hashCode2;
        if (route == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = route.hashCode();
        }
        // Example: a null route gives tab.hashCode() * 31 + 0.
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        final Tab tab = this.tab;
        final Screen route = this.route;
        final StringBuilder sb = new StringBuilder();
        // The printed label reads SwitchToTab rather than the class name.
        sb.append("SwitchToTab(tab=");
        sb.append(tab);
        sb.append(", route=");
        sb.append(route);
        sb.append(")");
        return sb.toString();
    }
}
