/*
 * Event2 type whose one shown state, DefaultState, is shared through a single INSTANCE.
 */
package io.super_.cart;

public abstract class EmptyState implements Event2 {

    public static final class DefaultState extends EmptyState {
        public static final DefaultState INSTANCE = new DefaultState();
    }
}
