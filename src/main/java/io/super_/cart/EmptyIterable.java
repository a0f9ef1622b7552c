/*
 * Every iterator call returns the same shared FailureReporter.stringMatcher instance.
 */
package io.super_.cart;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        return FailureReporter.stringMatcher;
    }
}
