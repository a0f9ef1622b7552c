package io.super_.cart

/** The pages the user went through, as analytics reports them. */
interface AnalyticsNavHistory {

    /** Makes [next] the current entry and the current one the previous. */
    fun update(next: NavEntry)

    fun getPrevious(): NavEntry

    /** The next update to the cart page is not recorded. */
    fun resetToCart()
}
