package io.super_.cart;

public final class FlagTester implements FlagPredicate {

    public static final FlagTester INSTANCE = new FlagTester();

    @Override
    public final boolean test(int i) {
        // Any nonzero result of remapIndex counts as set, not just 1.
        if (GifResourceEncoder.remapIndex(i) != 0) {
            return true;
        }
        return false;
    }
}
