/*
 * Value holder pairing a purchase offer with a function that maps an Amount to a CartEntry, with
 * equality, hashing and text built from those two fields only.
 */
package io.super_.cart;

public final class CartAmountCalculator {

    public final PurchaseOffer params;
    /**
     * Copied from params.offerId at construction, so params must be non-null; it is left out of
     * equals, hashCode and toString, which holds since it follows from params.
     */
    public final OfferId paramsSource;
    public final OneArgFunction<Amount, CartEntry> updateProductAmount;

    @SuppressWarnings("unchecked")
    public CartAmountCalculator(
        PurchaseOffer params,
        OneArgFunction<? super Amount, ? extends CartEntry> updateProductAmount
    ) {
        this.params = params;
        this.updateProductAmount = (OneArgFunction<Amount, CartEntry>) updateProductAmount;
        this.paramsSource = params.offerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartAmountCalculator)) {
            return false;
        }
        CartAmountCalculator that = (CartAmountCalculator) other;
        if (!ImageLoader.equalsNullSafe(this.params, that.params)) return false;
        if (!ImageLoader.equalsNullSafe(this.updateProductAmount, that.updateProductAmount)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the same two fields equals compares; both are
        // dereferenced, so neither may be null here.
        int result = params.hashCode();
        result = 31 * result + updateProductAmount.hashCode();
        return result;
    }

    @Override
    public String toString() {
        PurchaseOffer params = this.params;
        OneArgFunction updateProductAmount = this.updateProductAmount;

        return "CartAmountCalculator(params=" + params + ", updateProductAmount=" + updateProductAmount + ")";
    }

}
