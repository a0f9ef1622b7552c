/*
 * Defines every kind of row a cart list can show: product rows, in-stock and out-of-stock headers,
 * and a promocode row that is either empty or applied; each kind supplies its own itemId.
 */
package io.super_.cart

sealed class CartListItem : ListItem {

    data class ProductItem(val cartProduct: CartProduct) : CartListItem() {
        /**
         * The "product:" prefix keeps product ids from ever equalling the fixed header and
         * no-promocode ids.
         */
        override val itemId = "product:${cartProduct.productId}"
    }

    object InStockHeader : CartListItem() {
        override val itemId = "in_stock_products"
    }

    object OutOfStockHeader : CartListItem() {
        override val itemId = "out_of_stock_products"
    }

    sealed class PromocodeItem : CartListItem() {

        object NoPromocodeItem : PromocodeItem() {
            override val itemId = "no_promocode"
        }

        data class AppliedPromocodeItem(val appliedPromocode: PromoCode) : PromocodeItem() {
            override val itemId: String = appliedPromocode.toString()
        }
    }
}
