package io.super_.cart;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends AbstractRandomProvider
{
    public RandomProvider() {
    }

    @Override
    public final Random getRandom() {
        // ThreadLocalRandom belongs to the calling thread, so the returned instance should not be
        // passed to other threads.
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        ImageLoader.checkNotNullWithSuffix(current,
                "current()");
        return current;
    }
}
