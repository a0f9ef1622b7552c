/*
 * Defines the cart error events as immutable value classes under one abstract base that implements
 * ErrorEvent. There are three: a failed cart refresh, a failed cart sync that also carries the
 * cart, and a failed promocode operation that records whether a code was being applied. Each
 * subclass stores its DomainException and returns it from getError, so code that handles
 * ErrorEvent can read the error without knowing the subclass. Equality, hash codes and toString
 * are written out by hand over all fields, so a field added later must be added to all three
 * methods.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.domain.DomainException;

/**
 * The base class holds no fields of its own; each nested subclass carries its own data.
 */
public abstract class CartEvent implements ErrorEvent {

    public static final class CartRefreshFailed extends CartEvent {
        public final DomainException error;

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CartRefreshFailed)) {
                return false;
            }
            CartRefreshFailed cartRefreshFailed = (CartRefreshFailed) object;
            // Instances of another subclass, or null, fail the instanceof test above, so events of
            // different types are never equal even when they hold the same error.
            if (!ImageLoader.equalsNullSafe(this.error, cartRefreshFailed.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The constructor passes error through checkParamNotNull before storing it, so the
            // hash is read from it directly rather than through a null-safe helper.
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is OnCartRefreshFailed rather than the class name, so that is the
            // text that appears in logs.
            return "OnCartRefreshFailed(error=" + this.error + ")";
        }

        public CartRefreshFailed(DomainException domainException) {
            super();
            ImageLoader.checkParamNotNull(domainException, "error");
            this.error = domainException;
        }

        @Override
        public final DomainException getError() {
            return this.error;
        }
    }

    /**
     * Carries the cart that was being synced along with the error.
     */
    public static final class CartSyncFailed extends CartEvent {
        public final Cart cart;
        public final DomainException error;

        public CartSyncFailed(Cart cart, DomainException domainException) {
            super();
            ImageLoader.checkParamNotNull(cart, "cart");
            ImageLoader.checkParamNotNull(domainException, "error");
            this.cart = cart;
            this.error = domainException;
        }

        @Override
        public final DomainException getError() {
            return this.error;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CartSyncFailed)) {
                return false;
            }
            CartSyncFailed cartSyncFailed = (CartSyncFailed) object;
            if (!ImageLoader.equalsNullSafe(this.cart, cartSyncFailed.cart)) {
                return false;
            }
            if (!ImageLoader.equalsNullSafe(this.error, cartSyncFailed.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is cart.hashCode() * 31 + error.hashCode(); for example, a cart hash of 2 and
            // an error hash of 5 give 67.
            return this.error.hashCode() + (this.cart.hashCode() * 31);
        }

        @Override
        public final String toString() {
            Cart cart = this.cart;
            DomainException domainException = this.error;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("OnSyncFailed(cart=");
            stringBuilder.append(cart);
            stringBuilder.append(", error=");
            stringBuilder.append(domainException);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    public static final class PromocodeFailed extends CartEvent {
        public final DomainException error;
        /**
         * Part of equality: two events with the same error but different flags are not equal.
         */
        public final boolean isApplyingPromocode;

        public PromocodeFailed(DomainException domainException, boolean z) {
            super();
            ImageLoader.checkParamNotNull(domainException, "error");
            this.error = domainException;
            this.isApplyingPromocode = z;
        }

        @Override
        public final DomainException getError() {
            return this.error;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PromocodeFailed)) {
                return false;
            }
            PromocodeFailed promocodeFailed = (PromocodeFailed) object;
            if (!ImageLoader.equalsNullSafe(this.error, promocodeFailed.error)) {
                return false;
            }
            if (this.isApplyingPromocode != promocodeFailed.isApplyingPromocode) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The flag adds 1 when true, so an error hash of 10 gives 311 when applying and 310
            // otherwise.
            return (this.isApplyingPromocode ? 1 : 0) + (this.error.hashCode() * 31);
        }

        @Override
        public final String toString() {
            DomainException domainException = this.error;
            boolean z = this.isApplyingPromocode;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("OnPromocodeOperationFailed(error=");
            stringBuilder.append(domainException);
            stringBuilder.append(", isApplyingPromocode=");
            stringBuilder.append(z);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
