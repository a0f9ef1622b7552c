package io.super_.cart

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView.SummaryRow
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView.SummaryViewState

/**
 * The checkout's totals, once the cart is loaded: its goods (before the discount), discount and
 * promocode, the chosen tariff's delivery, and the sum to pay (the tariff's total once an address is
 * chosen, else the cart's price).
 */
fun CheckoutState.summaryViewState(): SummaryViewState? {
    val summary = screen?.summary ?: return null
    val tariff = address?.tariff
    val rows = buildList {
        add(SummaryRow(UiText.Resource(R.string.order_details_goods), sum(summary.discount?.price ?: summary.price)))
        summary.discount?.let {
            val off = Price(it.price.value - summary.price.value)
            add(SummaryRow(UiText.Resource(R.string.order_details_discount), UiText.Resource(R.string.order_details_discount_value, off.formatted)))
        }
        summary.promocode?.let { add(SummaryRow(UiText.Resource(R.string.order_details_promocode), UiText.Plain(it.value))) }
        tariff?.let {
            val delivery = if (it.deliveryPrice.free) UiText.Resource(R.string.order_details_delivery_free) else sum(it.deliveryPrice)
            add(SummaryRow(UiText.Resource(R.string.order_details_delivery), delivery))
        }
    }
    return SummaryViewState(
        value = UiText.Resource(R.string.order_details_amount, summary.amount.value.stripTrailingZeros().toPlainString()),
        items = rows,
        summary = SummaryRow(UiText.Resource(R.string.order_details_total), sum(tariff?.totalPrice ?: summary.price)),
    )
}

private fun sum(price: Price): UiText = UiText.Resource(R.string.order_sum, price.formatted)
