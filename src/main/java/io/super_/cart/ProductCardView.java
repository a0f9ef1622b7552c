/*
 * Product list card that hands the root and the individual views of a ProductItemBinding, together
 * with the product and analytics event sinks, to ProductViewHolder.
 */
package io.super_.cart;

public final class ProductCardView extends ProductViewHolder {
    public ProductCardView(ProductItemBinding binding, ClickFunction<? super ProductEvent, UnitResult> productEvents, ClickFunction<? super AnalyticsProductEvent, UnitResult> analyticsProductEvents) {
        // Java evaluates arguments left to right, so checkBinding finishes before any other
        // binding field is read. The views are matched by position, so their order must follow the
        // superclass constructor's parameters; swapping two views of the same type would still
        // compile but wire them to the wrong roles.
        super(checkBinding(binding, productEvents, analyticsProductEvents).root, productEvents, analyticsProductEvents, binding.btnCounterMinus, binding.btnCounterPlus, binding.tvAmount, binding.btnAddToCart, binding.tvPrice, binding.tvOldPrice, binding.vDiscountBadge, binding.ivProductImage, binding.tvProductName, binding.tvPricePerOne, binding.tvNotAvailable, binding.clCounter, binding.clAddToCart);
    }

    // Runs the null checks before the superclass constructor receives the views.
    private static ProductItemBinding checkBinding(ProductItemBinding binding, ClickFunction<? super ProductEvent, UnitResult> productEvents, ClickFunction<? super AnalyticsProductEvent, UnitResult> analyticsProductEvents) {
        ImageLoader.checkParamNotNull(productEvents, "productEvents");
        ImageLoader.checkParamNotNull(analyticsProductEvents, "analyticsProductEvents");
        // A null binding fails here on the field read rather than on a named check, after the two
        // event sinks have already been checked.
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
        return binding;
    }
}
