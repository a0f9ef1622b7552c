/*
 * Closes by fetching the ClosableHandle held in handleRef of the HandleCloseable subclass and
 * closing it.
 */
package io.super_.cart;

import java.io.Closeable;
import java.io.IOException;

public abstract class DelegatingCloseable implements Closeable {

    @Override
    public final void close() throws IOException {
        ((ClosableHandle) ((HandleCloseable) this).handleRef.get()).close();
    }
}
