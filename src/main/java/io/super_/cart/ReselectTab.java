/*
 * Navigation command with an optional route Screen. The no-argument constructor leaves the route
 * null, and equality, hashing and text all allow that.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Command;

public final class ReselectTab implements Command {
    public final Screen route;

    public ReselectTab() {
        this(null);
    }

    public ReselectTab(Screen screen2) {
        this.route = screen2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReselectTab)) {
            return false;
        }
        return ImageLoader.equalsNullSafe(this.route, ((ReselectTab) other).route);
    }

    @Override
    public final int hashCode() {
        Screen screen2 = this.route;
        // A null route hashes to 0, which matches equals, since equals treats two null routes as
        // equal.
        if (screen2 == null) {
            return 0;
        }
        return screen2.hashCode();
    }

    @Override
    public final String toString() {
        return "ReselectTab(route=" + this.route + ")";
    }
}
