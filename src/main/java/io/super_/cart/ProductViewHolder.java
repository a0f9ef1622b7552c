/*
 * RecyclerView holder for one product card. The constructor stores the views, builds a
 * ProductScope for the buttons and a SettingsPriceHelper for the price badge, and attaches
 * debounced click listeners to the remove, add and details buttons and to the whole item. bind or
 * updateProduct must run before any click, because every listener reads the product field and
 * raises the lateinit error while it is null. Both bind and updateProduct call updateVisualState,
 * which switches between the active and inactive views and gates clickability. They then call
 * bindProduct, which fills in the image, title, price and availability.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ru.sysavik.cosmetic.base.ui.view.DiscountBadgeView;
import ru.sysavik.cosmetic.base.ui.view.ProductImageView;

public abstract class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ProductScope productButtonsController;
    public final SettingsPriceHelper settingsBadgeController;
    public final View activeView;
    public final Function1<AnalyticsEvent, UnitValue> analyticsEvents;
    public final Button detailsButton;
    public final TextView discountView;
    public final View inactiveView;
    public final Button removeButton;
    public final Function1<ProductEvent, UnitValue> productEvents;
    public final Button addButton;
    public final ProductImageView productImage;
    public final TextView titleView;
    public final TextView priceView;
    /**
     * Set by bind and updateProduct, and null until the first bind.
     */
    public Product product;
    /**
     * Starts at 0, becomes 1 for active and 2 for inactive. updateVisualState compares against it
     * so it can skip redrawing when the state is unchanged.
     */
    public int visualState;

    public ProductViewHolder(View itemView, Function1<? super ProductEvent, UnitValue> productEvents, Function1<? super AnalyticsEvent, UnitValue> analyticsProductEvents, Button detailsButton, Button addButton, TextView amountText, Button removeButton,
            TextView primaryPriceView, TextView secondaryPriceView, DiscountBadgeView badgeView, ProductImageView productImage, TextView titleView, TextView priceView,
            TextView discountView, View activeView, View inactiveView) {
        // Only the two event functions are null-checked; the view arguments are not.
        super(itemView);
        ImageLoader.checkParamNotNull(productEvents, "productEvents");
        ImageLoader.checkParamNotNull(analyticsProductEvents, "analyticsProductEvents");
        // The casts narrow the wildcard types so the listeners can invoke them with concrete
        // events.
        this.productEvents = (Function1<ProductEvent, UnitValue>) productEvents;
        this.analyticsEvents = (Function1<AnalyticsEvent, UnitValue>) analyticsProductEvents;
        this.detailsButton = detailsButton;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.productImage = productImage;
        this.titleView = titleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.activeView = activeView;
        this.inactiveView = inactiveView;
        // The amount text and the two price views are reached only through these controllers and
        // are not stored in fields here.
        this.productButtonsController = new ProductScope(detailsButton, addButton, amountText, removeButton);
        this.settingsBadgeController = new SettingsPriceHelper(primaryPriceView, secondaryPriceView, badgeView);
        // Each listener reads the holder's product when a click happens, not at construction, so
        // it always sees the latest bound product.
        final class RemoveClickListener extends LambdaBase implements Function1 {
            RemoveClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Product product2;
                View p0 = (View) obj;
                ImageLoader.checkParamNotNull(p0, "it");
                ProductViewHolder productViewHolder = ProductViewHolder.this;
                Function1<ProductEvent, UnitValue> events = productViewHolder.productEvents;
                product2 = productViewHolder.product;
                // A click before the first bind finds no product and ends in the lateinit error.
                if (product2 == null) {
                    ImageLoader.throwLateinitUninitialized("product");
                    throw null;
                }
                events.invoke(new ProductEvent.RemoveClick(product2));
                // Remove and add clicks also report a ProductClick analytics event; details and
                // item clicks do not.
                ProductViewHolder.trackAnalyticsClick(ProductViewHolder.this);
                return UnitValue.INSTANCE;
            }
        }
        ViewExtensions.setOnDebouncedClickListener(removeButton, new RemoveClickListener());
        final class AddClickListener extends LambdaBase implements Function1 {
            AddClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Product product2;
                View p0 = (View) obj;
                ImageLoader.checkParamNotNull(p0, "it");
                ProductViewHolder productViewHolder = ProductViewHolder.this;
                Function1<ProductEvent, UnitValue> events = productViewHolder.productEvents;
                product2 = productViewHolder.product;
                if (product2 == null) {
                    ImageLoader.throwLateinitUninitialized("product");
                    throw null;
                }
                events.invoke(new ProductEvent.AddClick(product2));
                ProductViewHolder.trackAnalyticsClick(ProductViewHolder.this);
                return UnitValue.INSTANCE;
            }
        }
        ViewExtensions.setOnDebouncedClickListener(addButton, new AddClickListener());
        final class DetailsClickListener extends LambdaBase implements Function1 {
            DetailsClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Product product2;
                View p0 = (View) obj;
                ImageLoader.checkParamNotNull(p0, "it");
                ProductViewHolder productViewHolder = ProductViewHolder.this;
                Function1<ProductEvent, UnitValue> events = productViewHolder.productEvents;
                product2 = productViewHolder.product;
                if (product2 == null) {
                    ImageLoader.throwLateinitUninitialized("product");
                    throw null;
                }
                events.invoke(new ProductEvent.DetailsClick(product2));
                return UnitValue.INSTANCE;
            }
        }
        ViewExtensions.setOnDebouncedClickListener(detailsButton, new DetailsClickListener());
        final class ItemClickListener extends LambdaBase implements Function1 {
            ItemClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Product product2;
                View p0 = (View) obj;
                ImageLoader.checkParamNotNull(p0, "it");
                ProductViewHolder productViewHolder = ProductViewHolder.this;
                Function1<ProductEvent, UnitValue> events = productViewHolder.productEvents;
                product2 = productViewHolder.product;
                if (product2 == null) {
                    ImageLoader.throwLateinitUninitialized("product");
                    throw null;
                }
                // The item click sends only the article id, not the whole product.
                ArticleId articleId = product2.articleId;
                events.invoke(new ProductEvent.ItemClick(articleId));
                return UnitValue.INSTANCE;
            }
        }
        ViewExtensions.setOnDebouncedClickListener(itemView, new ItemClickListener());
    }

    /**
     * newProduct wins when given, and product is the fallback when it is null. The discount view
     * is shown when the product is unavailable and set invisible otherwise.
     */
    public final void bindProduct(Product product, Product newProduct) {
        if (newProduct == null) {
            newProduct = product;
        }
        ProductImageLoader.loadRoundedImage(this.productImage, newProduct.imageUrl);
        this.titleView.setText(newProduct.name);
        TextView textView = this.priceView;
        // Builds the per-unit price text from the price's formatted value and the unit label,
        // using product_price_per_one.
        textView.setText(ViewExtensions.getFormattedString(textView, ru.sysavik.cosmetic.R.string.product_price_per_one, newProduct.price.formatted, newProduct.unit.label));
        TextView textView2 = this.discountView;
        if (!newProduct.isAvailable()) {
            ViewVisibility.show(textView2);
        } else {
            ViewVisibility.setInvisible(textView2);
        }
        this.productButtonsController.bindProduct(newProduct);
        SettingsPriceHelper priceHelper = this.settingsBadgeController;
        Objects.requireNonNull(priceHelper);
        // The price helper gets availability together with the base and final price.
        priceHelper.bind(newProduct.isAvailable(), newProduct.price, newProduct.finalPrice);
    }

    // endAction and flags are not used; the default end action is always passed on.
    public static void updateVisualState(ProductViewHolder productViewHolder, Product product, boolean animated, Function0 endAction, int flags, Object unused) {
        UnitAction defaultEndAction = UnitAction.INSTANCE;
        ImageLoader.checkParamNotNull(product, "product");
        // Active needs both an enabled unit and availability. For example, an available product
        // with a disabled unit gives state 2.
        boolean isActive = product.unit.isEnabled() && product.isAvailable();
        int expectedState = isActive ? 1 : 2;
        boolean isActive2 = expectedState == 1;
        // Clicks are disabled first and turned back on only once the state is settled. In the
        // animated path, re-enabling is left to the ButtonsEnableAction wrapped into the inactive
        // view's animation.
        productViewHolder.setButtonsClickable(false);
        // When the state already matches, nothing is redrawn and only clickability is restored.
        if (productViewHolder.visualState != expectedState) {
            if (animated) {
                ButtonsEnableAction enableAction = new ButtonsEnableAction(defaultEndAction, productViewHolder);
                ViewExtensions.animateVisibility(productViewHolder.priceView, isActive2, null, 30);
                ViewExtensions.animateVisibility(productViewHolder.activeView, isActive2, null, 30);
                ViewExtensions.animateVisibility(productViewHolder.inactiveView, !isActive2, new ActionWrapper(enableAction), 14);
                // The new state is recorded at once, before the animations finish.
                productViewHolder.visualState = expectedState;
                return;
            }
            // Without animation the alphas are set directly: 1 for the views of the current state,
            // 0 for the others.
            productViewHolder.activeView.setAlpha(isActive2 ? 1.0f : 0.0f);
            productViewHolder.priceView.setAlpha(isActive2 ? 1.0f : 0.0f);
            productViewHolder.inactiveView.setAlpha(isActive2 ? 0.0f : 1.0f);
            if (isActive2) {
                ViewVisibility.show(productViewHolder.activeView);
            } else {
                ViewVisibility.hide(productViewHolder.activeView);
            }
            if (isActive2) {
                ViewVisibility.hide(productViewHolder.inactiveView);
            } else {
                ViewVisibility.show(productViewHolder.inactiveView);
            }
            Objects.requireNonNull(defaultEndAction);
            productViewHolder.setButtonsClickable(true);
            productViewHolder.visualState = expectedState;
            return;
        }
        Objects.requireNonNull(defaultEndAction);
        productViewHolder.setButtonsClickable(true);
    }

    /**
     * The whole item and its three buttons are switched together.
     */
    public final void setButtonsClickable(boolean isButtonsClickable) {
        this.itemView.setClickable(isButtonsClickable);
        this.removeButton.setClickable(isButtonsClickable);
        this.addButton.setClickable(isButtonsClickable);
        this.detailsButton.setClickable(isButtonsClickable);
    }

    public final void bind(Product product) {
        ImageLoader.checkParamNotNull(product, "product");
        this.product = product;
        // bind never animates, so a recycled holder jumps straight to the correct state;
        // updateProduct animates instead.
        updateVisualState(this, product, false, null, 4, null);
        bindProduct(product, null);
    }

    /**
     * Reads product again, so it follows the same lateinit rule as the click listeners.
     */
    public static final void trackAnalyticsClick(ProductViewHolder productViewHolder) {
        Function1<AnalyticsEvent, UnitValue> analyticsEvents = productViewHolder.analyticsEvents;
        Product product = productViewHolder.product;
        if (product == null) {
            ImageLoader.throwLateinitUninitialized("product");
            throw null;
        }
        Integer position = productViewHolder.e();
        analyticsEvents.invoke(new AnalyticsEvent.ProductClick(product, position, 4));
    }

    public final void updateProduct(Product newProduct) {
        ImageLoader.checkParamNotNull(newProduct, "newProduct");
        // The previously bound product must exist. It is read before being replaced so bindProduct
        // has a fallback, although the non-null newProduct always takes priority there.
        Product product = this.product;
        if (product == null) {
            ImageLoader.throwLateinitUninitialized("product");
            throw null;
        }
        this.product = newProduct;
        updateVisualState(this, newProduct, true, null, 4, null);
        bindProduct(product, newProduct);
    }
}
