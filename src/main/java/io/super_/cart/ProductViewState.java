/*
 * Immutable screen state for a product card. The constructor takes a state code, an optional
 * zero-screen state and an optional product, and from them computes the status flags, a list of
 * detail rows, a summary and a multiple-image flag. Equality, hashing, copying and toString use
 * only those three inputs, because every other field is computed from them.
 */
package io.super_.cart;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import ru.sysavik.cosmetic.R;

public final class ProductViewState {
    /**
     * Codes 1, 2 and 3 set the loading, empty and error flags; any other value leaves all three
     * false.
     */
    public final int state;
    public final ZeroScreenViewState zeroScreenViewState;
    public final ProductCard product;
    /**
     * An empty list, not null, when there is no product.
     */
    public final List<ListItem> properties;
    public final ProductSummary productSummary;
    public final boolean isLoadingState;
    public final boolean isEmptyState;
    public final boolean isErrorState;
    public final boolean hasMultipleImages;

    public ProductViewState(int i, ZeroScreenViewState zeroScreenViewState, ProductCard productCard) {
        PaymentResultUtils.checkArgument(i, "state");
        this.state = i;
        this.zeroScreenViewState = zeroScreenViewState;
        this.product = productCard;
        this.isLoadingState = i == 1;
        this.isEmptyState = i == 2;
        this.isErrorState = i == 3;
        // Stays null when there is no product and is later replaced by an empty list.
        ArrayList detailItems = null;
        boolean multipleImages = true;
        if (productCard != null) {
            ArrayList items = new ArrayList();
            ArrayList parameters = new ArrayList();
            // A non-null product is expected to carry non-null properties, because its fields are
            // read here without a check.
            ProductProperties productProperties = productCard.properties;
            String description = productProperties.description;
            // The description becomes its own row ahead of the parameters row; null or blank text
            // adds nothing.
            if (!(description == null || StringsKt.isBlank(description))) {
                items.add(new ProductDetailItem.DescriptionItem(productProperties.description));
            }
            String kind = productProperties.kind;
            if (!(kind == null || StringsKt.isBlank(kind))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_kind, new ParameterValue.TextValue(productProperties.kind)));
            }
            String manufacturersName = productProperties.manufacturersName;
            if (!(manufacturersName == null || StringsKt.isBlank(manufacturersName))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_manufacturers_name, new ParameterValue.TextValue(productProperties.manufacturersName)));
            }
            String country = productProperties.country;
            if (!(country == null || StringsKt.isBlank(country))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_country, new ParameterValue.TextValue(productProperties.country)));
            }
            String weightText = productProperties.weightText;
            // Unlike the text fields, weight and capacity are checked only for null, so a blank
            // string still gives a row with the formatted value.
            if (weightText != null) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_weight, new ParameterValue.FormattedValue(R.string.product_card_property_weight_value_format, weightText)));
            }
            String capacityText = productProperties.capacityText;
            if (capacityText != null) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_capacity, new ParameterValue.FormattedValue(R.string.product_card_property_capacity_value_format, capacityText)));
            }
            Number shelfLife = productProperties.shelfLife;
            if (shelfLife != null) {
                // The Number is truncated to an int and used both as the plural quantity and as
                // the format argument; for example, 2.9 gives 2 for both.
                int intValue = shelfLife.intValue();
                parameters.add(new ProductCardParameter(R.string.product_card_property_shelf_life, new ParameterValue.PluralValue(R.plurals.product_card_property_shelf_life_value_format, intValue, Integer.valueOf(intValue))));
            }
            String storageConditions = productProperties.storageConditions;
            if (!(storageConditions == null || StringsKt.isBlank(storageConditions))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_storage_conditions, new ParameterValue.TextValue(productProperties.storageConditions)));
            }
            String sex = productProperties.sex;
            if (!(sex == null || StringsKt.isBlank(sex))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_sex, new ParameterValue.TextValue(productProperties.sex)));
            }
            String ageGroup = productProperties.ageGroup;
            if (!(ageGroup == null || StringsKt.isBlank(ageGroup))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_age_group, new ParameterValue.TextValue(productProperties.ageGroup)));
            }
            String color = productProperties.color;
            if (!(color == null || StringsKt.isBlank(color))) {
                parameters.add(new ProductCardParameter(R.string.product_card_property_color, new ParameterValue.TextValue(productProperties.color)));
            }
            Brand brand = productProperties.brand;
            if (brand != null) {
                String brandName = brand.name;
                // The brand name is checked only for blankness, not for null.
                if (!StringsKt.isBlank(brandName)) {
                    parameters.add(new ProductCardParameter(R.string.product_card_property_brand, new ParameterValue.TextValue(productProperties.brand.name)));
                }
            }
            // All parameters go into a single ParametersItem, which is added only when at least
            // one property passed its check; a product with only a description gives a one-item
            // list.
            if (!parameters.isEmpty()) {
                items.add(new ProductDetailItem.ParametersItem(parameters));
            }
            detailItems = items;
        }
        this.properties = detailItems != null ? (List<ListItem>) detailItems : java.util.Collections.<ListItem>emptyList();
        this.productSummary = productCard != null ? new ProductSummary(productCard) : null;
        ProductProperties cardProperties = productCard != null ? productCard.properties : null;
        // True only when an image list exists and has at least two entries; one image, a null list
        // or no product gives false.
        if ((cardProperties != null ? cardProperties.images : null) == null || cardProperties.images.size() <= 1) {
            multipleImages = false;
        }
        this.hasMultipleImages = multipleImages;
    }

    /**
     * Prints only the constructor inputs; the derived fields are left out.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("ViewState(state=");
        builder.append(CommonState.toName(this.state));
        builder.append(", zeroScreenViewState=");
        builder.append(this.zeroScreenViewState);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Each set mask bit keeps the current value instead of the argument: 1 for state, 2 for
     * zeroScreenViewState, 4 for product. For example, mask 6 takes the new state and keeps the
     * existing zero-screen state and product, and the constructor then recomputes every derived
     * field.
     */
    public static ProductViewState copy$default(ProductViewState productViewState, int i, ZeroScreenViewState zeroScreenViewState, ProductCard productCard, int mask) {
        if ((mask & 1) != 0) {
            i = productViewState.state;
        }
        ZeroScreenViewState newZeroScreenViewState = (mask & 2) != 0 ? productViewState.zeroScreenViewState : zeroScreenViewState;
        ProductCard newProduct = (mask & 4) != 0 ? productViewState.product : productCard;
        productViewState.getClass();
        PaymentResultUtils.checkArgument(i, "state");
        return new ProductViewState(i, newZeroScreenViewState, newProduct);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductViewState)) {
            return false;
        }
        ProductViewState other = (ProductViewState) obj;
        // Derived fields are not compared, since they are computed from these three inputs.
        return this.state == other.state && ImageLoader.equalsNullSafe(this.zeroScreenViewState, other.zeroScreenViewState) && ImageLoader.equalsNullSafe(this.product, other.product);
    }

    public final int hashCode() {
        // Fields are combined in order with a multiplier of 31, and null fields contribute 0,
        // which matches the null-safe equals.
        int stateHash = Integer.hashCode(this.state) * 31;
        ZeroScreenViewState zeroScreenViewState = this.zeroScreenViewState;
        int result = (stateHash + (zeroScreenViewState == null ? 0 : zeroScreenViewState.hashCode())) * 31;
        ProductCard productCard = this.product;
        return result + (productCard != null ? productCard.hashCode() : 0);
    }
}
