package io.super_.cart;

public final class ReplaceScreen implements NavCommand {
    public final TargetScreen screen;

    public ReplaceScreen(TargetScreen screen) {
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
        return ImageLoader.equalsNullSafe(this.screen, ((ReplaceScreen) other).screen);
    }

    @Override
    public final int hashCode() {
        return this.screen.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder r = StringBuilders.create("Replace(screen=");
        r.append(this.screen);
        r.append(')');
        return r.toString();
    }
}
