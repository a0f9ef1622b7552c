/*
 * Backs Kotlin's Random with the calling thread's ThreadLocalRandom.
 */
package io.super_.cart;

import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends AbstractPlatformRandom
{
    public RandomProvider() {
    }

    @Override
    public final Random getImpl() {
        // Fetched on every call rather than stored, because a ThreadLocalRandom belongs to the
        // thread that obtained it.
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        ImageLoader.checkNotNullWithSuffix(current,
                "current()");
        return current;
    }
}
