package io.super_.cart

import androidx.lifecycle.Observer

/** Hands the total button's taps (add, +, -) to the product card's view model. */
internal class ProductCardEventHandler(private val viewModel: ProductCardViewModel) : Observer<ProductEvent> {
    override fun onChanged(value: ProductEvent) = viewModel.processEvent(value)
}

/** Hands the total button's analytics events to the product card's view model. */
internal class AnalyticsEventHandler(private val viewModel: ProductCardViewModel) : Observer<AnalyticsEvents.ProductClicked> {
    override fun onChanged(value: AnalyticsEvents.ProductClicked) = viewModel.processEvent(value)
}
