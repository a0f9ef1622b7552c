/*
 * Represents one product entry in a cart list, with all fields final. The constructor derives an
 * item id from the product id and builds a cart-amount calculator whose callback rebuilds the card
 * with a new cart amount. copy builds changed cards by taking each property from the old card or
 * from the arguments according to a bit mask, and withAmounts uses it to apply a new cart amount
 * and free amount. equals and hashCode work over the nine data fields and accept a null discount
 * or image.
 */
package io.super_.cart;

import java.util.Objects;

public final class ProductCard implements CartEntry, ListItem {

    public final ProductId id;
    public final String name;
    public final Price price;
    public final Discount discount;
    public final String image;
    public final Amount cartAmount;
    public final Amount fraction;
    public final Amount amountFree;
    public final ProductProperties properties;
    public final String itemId;
    /**
     * Created per card in the constructor; its callback returns a copy of this card with a new
     * cart amount.
     */
    public final CartAmountCalculator cartState;

    // Each set bit of mask keeps the card's own value for that property. When their bits are
    // clear, cartAmount and amountFree come from the arguments and the other properties are null.
    public static ProductCard copy(ProductCard card, Amount newCartAmount, Amount newAmountFree, int mask) {
        ProductId id;
        if ((mask & 1) != 0) {
            id = card.id;
        } else {
            id = null;
        }

        String name;
        if ((mask & 2) != 0) {
            name = card.name;
        } else {
            name = null;
        }

        Price price;
        if ((mask & 4) != 0) {
            price = card.price;
        } else {
            price = null;
        }

        Discount discount;
        if ((mask & 8) != 0) {
            discount = card.discount;
        } else {
            discount = null;
        }

        String image;
        if ((mask & 16) != 0) {
            image = card.image;
        } else {
            image = null;
        }

        Amount cartAmount;
        // Bits 32 and 128 are the only ones that fall back to an argument; the constructor's
        // callback passes 479, which clears only bit 32, so only the cart amount changes.
        if ((mask & 32) != 0) {
            cartAmount = card.cartAmount;
        } else {
            cartAmount = newCartAmount;
        }

        Amount fraction;
        if ((mask & 64) != 0) {
            fraction = card.fraction;
        } else {
            fraction = null;
        }

        Amount amountFree;
        if ((mask & 128) != 0) {
            amountFree = card.amountFree;
        } else {
            // Mask 351 equals 1+2+4+8+16+64+256, so bits 32 and 128 are both clear and withAmounts
            // replaces both amounts.
            amountFree = newAmountFree;
        }

        ProductProperties properties;
        if ((mask & 256) != 0) {
            properties = card.properties;
        } else {
            properties = null;
        }

        Objects.requireNonNull(card);
        // discount and image skip ImageLoader.checkParamNotNull. They are the fields that hashCode treats as nullable.
        ImageLoader.checkParamNotNull(id, "id");
        ImageLoader.checkParamNotNull(name, "name");
        ImageLoader.checkParamNotNull(price, "price");
        ImageLoader.checkParamNotNull(cartAmount, "cartAmount");
        ImageLoader.checkParamNotNull(fraction, "fraction");
        ImageLoader.checkParamNotNull(amountFree, "amountFree");
        ImageLoader.checkParamNotNull(properties, "properties");
        return new ProductCard(id, name, price, discount, image, cartAmount, fraction, amountFree, properties);
    }

    public final String toString() {
        return "ProductCard(id=" + this.id + ", name=" + this.name + ", price=" + this.price + ", discount=" + this.discount + ", image=" + this.image + ", cartAmount=" + this.cartAmount + ", fraction=" + this.fraction + ", amountFree=" + this.amountFree + ", properties=" + this.properties + ")";
    }

    /**
     * Combines the fields in declaration order with multiplier 31; a null discount or image
     * contributes 0.
     */
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.price.hashCode();
        int imageHash = 0;
        Discount discount = this.discount;
        int discountHash;
        if (discount == null) {
            discountHash = 0;
        } else {
            discountHash = discount.hashCode();
        }

        // The trailing * 31 is the step for image, whose hash is added at the return.
        result = (result * 31 + discountHash) * 31;
        String image = this.image;
        if (image != null) {
            imageHash = image.hashCode();
        }

        return ((((result + imageHash) * 31 + this.cartAmount.hashCode()) * 31 + this.fraction.hashCode()) * 31 + this.amountFree.hashCode()) * 31 + this.properties.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductCard)) {
            return false;
        } else {
            ProductCard that = (ProductCard) other;
            // Fields are compared in the same order hashCode combines them, with null-safe
            // equality so a null discount or image compares cleanly.
            if (!ImageLoader.equalsNullSafe(this.id, that.id)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.name, that.name)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.price, that.price)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.discount, that.discount)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.image, that.image)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.cartAmount, that.cartAmount)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.fraction, that.fraction)) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.amountFree, that.amountFree)) {
                return false;
            } else {
                return ImageLoader.equalsNullSafe(this.properties, that.properties);
            }
        }
    }

    public ProductCard(
            ProductId id,
            String name,
            Price price,
            Discount discount,
            String image,
            Amount cartAmount,
            Amount fraction,
            Amount amountFree,
            ProductProperties properties
    ) {
        super();
        this.id = id;
        this.name = name;
        this.price = price;
        this.discount = discount;
        this.image = image;
        this.cartAmount = cartAmount;
        this.fraction = fraction;
        this.amountFree = amountFree;
        this.properties = properties;
        this.itemId = "productCard:" + this.id;
        // The constructor runs no null checks of its own; a null id throws NullPointerException at
        // this.id.offerId.
        this.cartState = new CartAmountCalculator(new PurchaseOffer(this.id.offerId, cartAmount, this.fraction, this.amountFree), new OneArgFunction<Object, CartEntry>() {
            @Override
            public final CartEntry invoke(Object o) {
                Amount it = (Amount) o;
                ImageLoader.checkParamNotNull(it, "it");
                // Mask 479 keeps every field except cartAmount, which becomes it; the null
                // amountFree argument is ignored because bit 128 is set.
                return ProductCard.copy(ProductCard.this, it, null, 479);
            }
        });
    }

    @Override
    public final ProductId getProductId() {
        return this.id;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }

    @Override
    public final CartAmountCalculator getCartLine() {
        return this.cartState;
    }

    @Override
    public final boolean isAmountFreePositive() {
        return getAmountFree().isPositive();
    }

    @Override
    public final Amount getCartAmount() {
        return this.cartAmount;
    }

    public final Amount getAmountFree() {
        return this.amountFree;
    }

    @Override
    public final CartEntry withAmounts(ProductAmount amount) {
        Amount newCartAmount;
        if (amount == null || (newCartAmount = amount.cartAmount) == null) {
            // A null amount or missing cartAmount resets the cart amount, so withAmounts(null)
            // gives a copy with Amount.ZERO and the current free amount.
            newCartAmount = Amount.ZERO;
        }

        Amount newAmountFree;
        // Without an amountFree, the current amountFree is kept.
        if (amount == null || (newAmountFree = amount.amountFree) == null) {
            newAmountFree = this.amountFree;
        }

        // Every other field is copied from this card.
        return copy(this, newCartAmount, newAmountFree, 351);
    }
}
