/*
 * Navigation command holding one Screen, with equality, hashing and text all based on that screen.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Screen;

public final class ReplaceScreen implements Command {
    public final Screen screen;

    public ReplaceScreen(Screen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplaceScreen)) {
            return false;
        }
        // Equal only to another ReplaceScreen with an equal screen.
        return ImageLoader.equalsNullSafe(this.screen, ((ReplaceScreen) other).screen);
    }

    @Override
    public final int hashCode() {
        // Unlike the null-safe equals, this requires screen to be non-null.
        return this.screen.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder r = StringBuilderFactory.create("Replace(screen=");
        r.append(this.screen);
        r.append(')');
        return r.toString();
    }
}
