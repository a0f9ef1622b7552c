/*
 * Connects a product card layout to the shared ProductViewHolder logic. The root and each card
 * view from ProductCardBinding are handed to the superclass, together with two handlers: one for
 * product events and one for analytics product events.
 */
package io.super_.cart;

public final class ProductCardViewHolder extends ProductViewHolder {
    public ProductCardViewHolder(ProductCardBinding binding, OneArgFunction<? super ProductEvent, UnitValue> productEvents, OneArgFunction<? super AnalyticsProductEvent, UnitValue> analyticsProductEvents) {
        // Java requires the superclass call first, so the checks below run only after these views
        // and handlers have already been passed up.
        super(binding.root, productEvents, analyticsProductEvents, binding.btnCounterMinus, binding.btnCounterPlus, binding.tvAmount, binding.btnAddToCart, binding.tvPrice, binding.tvOldPrice, binding.vDiscountBadge, binding.ivProductImage, binding.tvProductName, binding.tvPricePerOne, binding.tvNotAvailable, binding.clCounter, binding.clAddToCart);
        ImageLoader.checkParamNotNull(productEvents, "productEvents");
        ImageLoader.checkParamNotNull(analyticsProductEvents, "analyticsProductEvents");
        // Each binding view is checked with its binding path as the label text, so a failure
        // points to the exact view named in the binding.
        ImageLoader.checkNotNullWithSuffix(binding.root, "binding.root");
        ImageLoader.checkNotNullWithSuffix(binding.btnCounterMinus, "binding.btnCounterMinus");
        ImageLoader.checkNotNullWithSuffix(binding.btnCounterPlus, "binding.btnCounterPlus");
        ImageLoader.checkNotNullWithSuffix(binding.tvAmount, "binding.tvAmount");
        ImageLoader.checkNotNullWithSuffix(binding.btnAddToCart, "binding.btnAddToCart");
        ImageLoader.checkNotNullWithSuffix(binding.tvPrice, "binding.tvPrice");
        ImageLoader.checkNotNullWithSuffix(binding.tvOldPrice, "binding.tvOldPrice");
        ImageLoader.checkNotNullWithSuffix(binding.vDiscountBadge, "binding.vDiscountBadge");
        ImageLoader.checkNotNullWithSuffix(binding.ivProductImage, "binding.ivProductImage");
        ImageLoader.checkNotNullWithSuffix(binding.tvProductName, "binding.tvProductName");
        ImageLoader.checkNotNullWithSuffix(binding.tvPricePerOne, "binding.tvPricePerOne");
        ImageLoader.checkNotNullWithSuffix(binding.tvNotAvailable, "binding.tvNotAvailable");
        ImageLoader.checkNotNullWithSuffix(binding.clCounter, "binding.clCounter");
        ImageLoader.checkNotNullWithSuffix(binding.clAddToCart, "binding.clAddToCart");
    }
}
