/*
 * Error event type for the cart. Its only subclass, OnCartErrorHappened, wraps a non-null
 * DomainException and exposes it through ErrorEvent.getError, with equality based on that error.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.domain.DomainException;

public abstract class CartEvent2 implements ErrorEvent {

    public static final class OnCartErrorHappened extends CartEvent2 {
        public final DomainException error;

        public OnCartErrorHappened(DomainException error) {
            // Rejecting null here lets hashCode call error.hashCode() without a null check.
            ImageLoader.checkParamNotNull(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equal only to another OnCartErrorHappened whose error is equal.
            return (other instanceof OnCartErrorHappened) && ImageLoader.equalsNullSafe(this.error, ((OnCartErrorHappened) other).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "OnCartErrorHappened(error=" + this.error + ")";
        }

        @Override
        public final DomainException getError() {
            return this.error;
        }
    }
}
