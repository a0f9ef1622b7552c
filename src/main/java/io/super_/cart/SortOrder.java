/*
 * Sort choices by price, discount or date in either direction, each holding its text in apiValue.
 */
package io.super_.cart;

public enum SortOrder {
    PriceAsc("price_asc"),
    PriceDesc("price_desc"),
    DiscountAsc("discount_asc"),
    DiscountDesc("discount_desc"),
    DateAsc("date_asc"),
    DateDesc("date_desc");

    public final String apiValue;

    private SortOrder(String str) {
        this.apiValue = str;
    }
}
