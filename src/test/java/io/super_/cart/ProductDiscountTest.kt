/*
 * Checks the discount ProductMapper derives when it maps a ProductRemote: the percent that price
 * lies below cost, rounded, or null when there is none.
 */
package io.super_.cart

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductRemote
import ru.sysavik.cosmetic.feature.productcard.data.model.PropertiesRemote

/** The discount of a listed product, computed on the client from its price and old price (cost). */
class ProductDiscountTest {

    /**
     * Only price and cost vary; the other fields of the remote product are fixed.
     */
    private fun discount(price: Long, cost: Long): Int? = with(ProductMapper()) {
        val properties = PropertiesRemote("Крем", null, null, null, null, null, null, null, null, null, null, null, null)
        ProductRemote(1, 2, null, price, cost, 3.0, properties).toProduct().discount?.value
    }

    @Test
    fun thePercentOffTheOldPriceIsRoundedAndStaysBelowAHundred() {
        // 89000 of 109000 is about 18.3 % off, giving 18; 750 of 1000 gives 25; 1 of 1000 is 99.9
        // % off but stays 99 rather than 100.
        assertEquals(18, discount(89000, 109000))
        assertEquals(25, discount(750, 1000))
        assertEquals(99, discount(1, 1000))
    }

    @Test
    fun noDiscountWhenThePriceIsNotLowerOrTheRoundedPercentIsZero() {
        assertEquals(null, discount(1000, 1000))
        assertEquals(null, discount(1200, 1000))
        // 999 of 1000 is 0.1 % off, which rounds to 0 and so gives no discount.
        assertEquals(null, discount(999, 1000))
        // A cost of 0 gives null rather than a division failure.
        assertEquals(null, discount(500, 0))
    }
}
