package io.super_.cart;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * Filters cart products by the amounts requested for them.
 */
public final class CartItemFilter {
    public final LinkedHashMap itemsByKey;
    public final int zeroProductItemsStrategy;

    /**
     * Returns the product with the amount requested for it. A product without a requested amount
     * is handled by the zero product items strategy when its amount is zero, and is returned
     * unchanged otherwise.
     *
     * @param product the product to filter
     * @param <T> the product type
     * @return the filtered product, or {@code null} if it is excluded.
     */
    public final <T extends CartEntry> T filter(T product) {
        T result = product;
        // A requested amount always replaces the product's own amount.
        ProductAmount requiredAmount = (ProductAmount) itemsByKey.get(product.getProductId().value);
        if (requiredAmount != null) result = (T)product.withAmount(requiredAmount);
        else {
            // Only zero-amount products with no requested amount reach the strategy. All others
            // are returned unchanged.
            if (product.getAmount().isZero()) {
                // Ordinal 0 clears the amount and ordinal 1 drops the product. Any other ordinal
                // throws NoWhenBranchMatchedException.
                switch(ProfileStageKt.ordinal(zeroProductItemsStrategy)) {
                    case 0:
                        result = (T)product.withAmount(null);
                        break;
                    case 1:
                        result = null;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        // Both a dropped product and a result that is not a CartEntry come back as null.
        return result instanceof CartEntry ? result : null;
    }

    /**
     * Creates the new instance of the cart item filter.
     *
     * @param itemsByKey the amounts to search in the cart
     * @param zeroProductItemsStrategy the strategy for products with a zero amount.
     */
    public CartItemFilter(ProductAmounts itemsByKey, int zeroProductItemsStrategy) {
        PaymentResultUtils.checkArgument(zeroProductItemsStrategy, "zeroProductItemsStrategy");
        this.zeroProductItemsStrategy = zeroProductItemsStrategy;
        this.itemsByKey = itemsByKey.items;
    }
}
