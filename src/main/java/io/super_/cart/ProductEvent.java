/*
 * Immutable events sent from a product tile. Each subclass wraps one value, either a cart entry or
 * a product id, and bases equals, hashCode and toString on that value alone. Two events of the
 * same class with equal payloads therefore compare equal, while events of different classes never
 * do.
 */
package io.super_.cart;

/**
 * Taps on a product tile: + and - on its counter, the tile itself, and the add-to-cart button.
 */
public abstract class ProductEvent implements Event {

    /**
     * Plus tapped on the counter of the given cart entry.
     */
    public static final class OnIncrementProductAmountClicked extends ProductEvent {
        public final CartEntry product;

        public OnIncrementProductAmountClicked(CartEntry product) {
            // A null entry is rejected here, so hashCode can use it without a null check.
            ImageLoader.checkParamNotNull(product, "product");
            this.product = product;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // The check is against this final class, so a decrement or add event carrying the same
            // entry is unequal.
            if (!(o instanceof OnIncrementProductAmountClicked)) return false;
            OnIncrementProductAmountClicked that = (OnIncrementProductAmountClicked) o;
            if (!ImageLoader.equalsNullSafe(product, that.product))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is just the entry's hash, consistent with equals comparing only the entry.
            int result = product.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Renders as OnIncrementProductAmountClicked(product=...), using the entry's own
            // toString.
            return new StringBuilder()
                    .append("OnIncrementProductAmountClicked")
                    .append("(product=").append(product)
                    .append(")")
                    .toString();
        }
    }

    /**
     * Minus tapped on the counter; same shape as the increment event, but equal only to other
     * decrement events.
     */
    public static final class OnDecrementProductAmountClicked extends ProductEvent {
        public final CartEntry product;

        public OnDecrementProductAmountClicked(CartEntry product) {
            // A null entry is rejected before it is stored.
            ImageLoader.checkParamNotNull(product, "product");
            this.product = product;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnDecrementProductAmountClicked)) return false;
            OnDecrementProductAmountClicked that = (OnDecrementProductAmountClicked) o;
            if (!ImageLoader.equalsNullSafe(product, that.product))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is the entry's hash alone.
            int result = product.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append("OnDecrementProductAmountClicked")
                    .append("(product=").append(product)
                    .append(")")
                    .toString();
        }
    }

    /**
     * Tile tapped; carries only the product id, so equality and hashing are by id.
     */
    public static final class OnProductSelected extends ProductEvent {
        public final ProductId productId;

        public OnProductSelected(ProductId productId) {
            // A null id is rejected, so hashCode can call it directly.
            ImageLoader.checkParamNotNull(productId, "productId");
            this.productId = productId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnProductSelected)) return false;
            OnProductSelected that = (OnProductSelected) o;
            if (!ImageLoader.equalsNullSafe(productId, that.productId))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = productId.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append("OnProductSelected")
                    .append("(productId=").append(productId)
                    .append(")")
                    .toString();
        }
    }

    /**
     * Add-to-cart tap carrying the entry to add; unlike its siblings, the constructor stores the
     * entry without a null check.
     */
    public static final class OnAddProductToCartClicked extends ProductEvent {
        public final CartEntry product;

        public OnAddProductToCartClicked(CartEntry product) {
            this.product = product;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnAddProductToCartClicked)) return false;
            OnAddProductToCartClicked that = (OnAddProductToCartClicked) o;
            // Equal when the other event is also an add-to-cart event with an equal entry.
            if (!ImageLoader.equalsNullSafe(product, that.product))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = product.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append("OnAddProductToCartClicked")
                    .append("(product=").append(product)
                    .append(")")
                    .toString();
        }
    }
}
