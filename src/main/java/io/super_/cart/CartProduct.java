/*
 * Immutable cart line for one product. It holds the product's amounts, prices, discounts and
 * image, and at construction it derives an item id and a CartAmountCalculator from them. Changing
 * an amount never modifies an instance: withAmounts and the calculator's callback both go through
 * copy, which builds a new product and therefore a new calculator. equals and hashCode cover the
 * eleven constructor fields but not the two derived ones.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;

public final class CartProduct implements CartEntry, ListItem {

    public final ProductId productId;
    public final String name;
    public final Amount cartAmount;
    public final Amount fraction;
    public final Amount amountFree;
    public final Price pricePerOne;
    public final Price price;
    public final Price oldPrice;
    /**
     * discount, discountPerOne and image may be null. Neither the constructor nor copy checks
     * them, and hashCode adds 0 for each one that is null.
     */
    public final Discount discount;
    public final Discount discountPerOne;
    public final String image;

    /**
     * Text form of productId, fixed at construction.
     */
    public final String itemId;
    /**
     * Built for each instance from the offer id and this product's cart, fraction and free
     * amounts. Its callback turns a new amount into a copied CartProduct.
     */
    public final CartAmountCalculator cartLine;

    public CartProduct(ProductId productId, String name, Amount cartAmount, Amount fraction, Amount amountFree, Price pricePerOne, Price price, Price oldPrice, Discount discount, Discount discountPerOne, String image) {
        // Only name is checked here. productId is dereferenced below, so a null one fails with a
        // NullPointerException at toString.
        ImageLoader.checkParamNotNull(name, "name");
        this.productId = productId;
        this.name = name;
        this.cartAmount = cartAmount;
        this.fraction = fraction;
        this.amountFree = amountFree;
        this.pricePerOne = pricePerOne;
        this.price = price;
        this.oldPrice = oldPrice;
        this.discount = discount;
        this.discountPerOne = discountPerOne;
        this.image = image;
        String string = productId.toString();
        this.itemId = string;
        OfferId offerId = productId.offerId;

        PurchaseOffer purchaseOffer = new PurchaseOffer(offerId, cartAmount, fraction, amountFree);

        // Captures this instance. Invoking it with an Amount returns a copy whose cartAmount is
        // that amount, with every other field kept. Mask 2043 clears only bit 4, so the null
        // newAmountFree is ignored.
        class CartProductCopier extends Lambda implements OneArgFunction {
            public CartProductCopier() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                Amount it = (Amount) p1;
                ImageLoader.checkParamNotNull(it, "it");
                return CartProduct.copy(CartProduct.this, it, null, 2043);
            }
        }

        this.cartLine = new CartAmountCalculator(purchaseOffer, new CartProductCopier());
    }

    /**
     * Each mask bit selects a field in constructor order, from 1 for productId up to 1024 for
     * image. A set bit keeps self's value. A cleared bit takes newCartAmount (bit 4),
     * newAmountFree (bit 16), or null for every other field. Example: 2043 = 2047 - 4 replaces
     * only cartAmount, and 2027 = 2047 - 4 - 16 replaces cartAmount and amountFree.
     */
    public static CartProduct copy(CartProduct self, Amount newCartAmount, Amount newAmountFree, int mask) {
        ProductId id;
        if ((mask & 1) != 0) {
            id = self.productId;
        } else {
            id = null;
        }
        String name;
        if ((mask & 2) != 0) {
            name = self.name;
        } else {
            name = null;
        }
        Amount cart;
        if ((mask & 4) != 0) {
            cart = self.cartAmount;
        } else {
            cart = newCartAmount;
        }
        Amount fraction;
        if ((mask & 8) != 0) {
            fraction = self.fraction;
        } else {
            fraction = null;
        }
        Amount free;
        if ((mask & 16) != 0) {
            free = self.amountFree;
        } else {
            free = newAmountFree;
        }
        Price perOne;
        if ((mask & 32) != 0) {
            perOne = self.pricePerOne;
        } else {
            perOne = null;
        }
        Price price;
        if ((mask & 64) != 0) {
            price = self.price;
        } else {
            price = null;
        }
        Price oldPrice;
        if ((mask & 128) != 0) {
            oldPrice = self.oldPrice;
        } else {
            oldPrice = null;
        }
        Discount discount;
        if ((mask & 256) != 0) {
            discount = self.discount;
        } else {
            discount = null;
        }
        Discount discountPerOne;
        if ((mask & 512) != 0) {
            discountPerOne = self.discountPerOne;
        } else {
            discountPerOne = null;
        }
        String image;
        if ((mask & 1024) != 0) {
            image = self.image;
        } else {
            image = null;
        }

        // A null in any of these eight fields is rejected, so callers keep bits 1, 2, 8, 32, 64
        // and 128 set. The three unchecked optional fields may end up null.
        ImageLoader.checkParamNotNull(id, "id");
        ImageLoader.checkParamNotNull(name, "name");
        ImageLoader.checkParamNotNull(cart, "cartAmount");
        ImageLoader.checkParamNotNull(fraction, "fraction");
        ImageLoader.checkParamNotNull(free, "amountFree");
        ImageLoader.checkParamNotNull(perOne, "pricePerOne");
        ImageLoader.checkParamNotNull(price, "price");
        ImageLoader.checkParamNotNull(oldPrice, "oldPrice");

        return new CartProduct(id, name, cart, fraction, free, perOne, price, oldPrice, discount, discountPerOne, image);
    }

    /**
     * A null productAmount or a null cartAmount sets the cart amount to Amount.ZERO, while a
     * missing amountFree keeps the current one. Example: on a product with free amount 1, input
     * (3, null) gives cart 3 and free 1, and a null input gives cart 0 and free 1.
     */
    @Override
    public final CartEntry withAmounts(ProductAmount productAmount) {
        Amount cart;
        if (productAmount != null && (cart = productAmount.cartAmount) != null) {
        } else {
            cart = Amount.ZERO;
        }

        Amount free;
        if (productAmount != null && (free = productAmount.amountFree) != null) {
        } else {
            free = this.amountFree;
        }

        return copy(this, cart, free, 2027);
    }

    /**
     * Null-safe, field-by-field comparison of the eleven constructor fields. itemId and cartLine
     * are not compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartProduct)) {
            return false;
        }
        CartProduct cartProduct = (CartProduct) other;
        if (!ImageLoader.equalsNullSafe(this.productId, cartProduct.productId)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.name, cartProduct.name)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.cartAmount, cartProduct.cartAmount)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.fraction, cartProduct.fraction)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.amountFree, cartProduct.amountFree)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.pricePerOne, cartProduct.pricePerOne)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.price, cartProduct.price)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.oldPrice, cartProduct.oldPrice)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.discount, cartProduct.discount)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.discountPerOne, cartProduct.discountPerOne)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.image, cartProduct.image)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier chain over the same eleven fields in order. The eight required fields
     * are dereferenced directly, and the three optional ones add 0 when null, so products that are
     * equal hash equally.
     */
    @Override
    public final int hashCode() {
        int result = this.productId.hashCode() * 31;
        int result2 = (this.name.hashCode() + result) * 31;
        int result3 = (this.cartAmount.hashCode() + result2) * 31;
        int result4 = (this.fraction.hashCode() + result3) * 31;
        int result5 = (this.amountFree.hashCode() + result4) * 31;
        int result6 = (this.pricePerOne.hashCode() + result5) * 31;
        int result7 = (this.price.hashCode() + result6) * 31;
        int result8 = (this.oldPrice.hashCode() + result7) * 31;
        Discount discount = this.discount;
        if (discount != null) {
            result8 = result8 + discount.hashCode();
        }
        int result9 = result8 * 31;
        Discount discountPerOne = this.discountPerOne;
        if (discountPerOne != null) {
            result9 = result9 + discountPerOne.hashCode();
        }
        int result10 = result9 * 31;
        String image = this.image;
        if (image != null) {
            result10 = result10 + image.hashCode();
        }
        return result10;
    }

    @Override
    public final String toString() {
        ProductId id = this.productId;
        String name = this.name;
        Amount cart = this.cartAmount;
        Amount fraction = this.fraction;
        Amount free = this.amountFree;
        Price price = this.pricePerOne;
        Price total = this.price;
        Price old = this.oldPrice;
        Discount discount = this.discount;
        Discount discountPerOne = this.discountPerOne;
        String image = this.image;
        StringBuilder builder = new StringBuilder();
        builder.append("CartProduct(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", cartAmount=");
        builder.append(cart);
        builder.append(", fraction=");
        builder.append(fraction);
        builder.append(", amountFree=");
        builder.append(free);
        builder.append(", pricePerOne=");
        builder.append(price);
        builder.append(", price=");
        builder.append(total);
        builder.append(", oldPrice=");
        builder.append(old);
        builder.append(", discount=");
        builder.append(discount);
        builder.append(", discountPerOne=");
        builder.append(discountPerOne);
        builder.append(", image=");
        builder.append(image);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final ProductId getProductId() {
        return this.productId;
    }

    @Override
    public final CartAmountCalculator getCartLine() {
        return this.cartLine;
    }

    @Override
    public final boolean isAmountFreePositive() {
        return this.getAmountFree().isPositive();
    }

    @Override
    public final Amount getCartAmount() {
        return this.cartAmount;
    }

    public final Amount getAmountFree() {
        return this.amountFree;
    }

    /**
     * Serves as the list identity, so two products with the same productId share it whatever their
     * amounts.
     */
    @Override
    public final String getItemId() {
        return this.itemId;
    }
}
