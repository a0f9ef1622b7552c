/*
 * Value holder with final fields for a product's catalogue properties, with toString, equals and
 * hashCode over the fourteen constructor fields. The constructor also derives weightText and
 * capacityText: a null measurement gives null text, a whole value is formatted with
 * DateUtils.integerFormat and a fractional one with DateUtils.weightFormat or
 * DateUtils.capacityFormat. The two derived texts take no part in toString, equals or hashCode.
 */
package io.super_.cart;

import java.text.NumberFormat;
import java.util.List;

public final class ProductProperties {

    public final List<ProductImage> images;

    public final Brand brand;

    public final String vendorCode;

    public final String description;

    public final String kind;

    public final String manufacturersName;

    public final String country;

    public final Double weight;

    public final Double capacity;

    public final Integer shelfLife;

    public final String storageConditions;

    public final String sex;

    public final String ageGroup;

    public final String color;

    /**
     * Display text derived in the constructor from weight; null when weight is null.
     */
    public final String weightText;

    /**
     * Display text derived from capacity the same way, using capacityFormat for fractional values.
     */
    public final String capacityText;

    /**
     * Keeps every argument as given, including the images list reference, so later changes to that
     * list show through this object.
     */
    public ProductProperties(
            final List<ProductImage> images,
            final Brand brand,
            final String vendorCode,
            final String description,
            final String kind,
            final String manufacturersName,
            final String country,
            final Double weight,
            final Double capacity,
            final Integer shelfLife,
            final String storageConditions,
            final String sex,
            final String ageGroup,
            final String color
    ) {
        this.images = images;
        this.brand = brand;
        this.vendorCode = vendorCode;
        this.description = description;
        this.kind = kind;
        this.manufacturersName = manufacturersName;
        this.country = country;
        this.weight = weight;
        this.capacity = capacity;
        this.shelfLife = shelfLife;
        this.storageConditions = storageConditions;
        this.sex = sex;
        this.ageGroup = ageGroup;
        this.color = color;

        // Scratch result for each derived text; stays null when the matching measurement is
        // absent.
        String str = null;

        if (weight != null) {
            double weightValue = weight.doubleValue();

            // x % 1 == 0 detects whole numbers: 2.0 % 1 is 0.0, so integerFormat is used; 2.5 % 1
            // is 0.5, so weightFormat is used; NaN and infinities give NaN and also take
            // weightFormat.
            final boolean isWeightIntegral = weight.doubleValue() % 1 == 0;

            final NumberFormat format = isWeightIntegral
                                        ? DateUtils.integerFormat
                                        : DateUtils.weightFormat;

            str = format.format(weightValue);
        }

        this.weightText = str;

        // Reset so a null capacity yields null capacityText instead of reusing the weight text.
        str = null;

        if (capacity != null) {
            double capacityValue = capacity.doubleValue();

            final boolean isCapacityIntegral = capacity.doubleValue() % 1 == 0;

            final NumberFormat format = isCapacityIntegral
                                        ? DateUtils.integerFormat
                                        : DateUtils.capacityFormat;

            str = format.format(capacityValue);
        }

        this.capacityText = str;
    }

    @Override
    public final String toString() {
        return "Properties("
                + "images="
                + this.images
                + ", brand="
                + this.brand
                + ", vendorCode="
                + this.vendorCode
                + ", description="
                + this.description
                + ", kind="
                + this.kind
                + ", manufacturersName="
                + this.manufacturersName
                + ", country="
                + this.country
                + ", weight="
                + this.weight
                + ", capacity="
                + this.capacity
                + ", shelfLife="
                + this.shelfLife
                + ", storageConditions="
                + this.storageConditions
                + ", sex="
                + this.sex
                + ", ageGroup="
                + this.ageGroup
                + ", color="
                + this.color
                + ")";
    }

    @Override
    public final boolean equals(final Object other) {
        // The same instance is equal at once; instanceof then rejects null and any other type.
        if (this == other) return true;
        if (!(other instanceof ProductProperties)) return false;

        final ProductProperties newProps = (ProductProperties) other;

        // Compares the fourteen constructor fields pairwise in declaration order, stopping at the
        // first mismatch.
        return ImageLoader.equalsNullSafe(this.images, newProps.images)
                && ImageLoader.equalsNullSafe(this.brand, newProps.brand)
                && ImageLoader.equalsNullSafe(this.vendorCode, newProps.vendorCode)
                && ImageLoader.equalsNullSafe(this.description, newProps.description)
                && ImageLoader.equalsNullSafe(this.kind, newProps.kind)
                && ImageLoader.equalsNullSafe(this.manufacturersName, newProps.manufacturersName)
                && ImageLoader.equalsNullSafe(this.country, newProps.country)
                && ImageLoader.equalsNullSafe(this.weight, newProps.weight)
                && ImageLoader.equalsNullSafe(this.capacity, newProps.capacity)
                && ImageLoader.equalsNullSafe(this.shelfLife, newProps.shelfLife)
                && ImageLoader.equalsNullSafe(this.storageConditions, newProps.storageConditions)
                && ImageLoader.equalsNullSafe(this.sex, newProps.sex)
                && ImageLoader.equalsNullSafe(this.ageGroup, newProps.ageGroup)
                && ImageLoader.equalsNullSafe(this.color, newProps.color);
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order: start at 31 × images hash, then for each later field h =
        // 31 × (h + field hash), with null counting as 0. Example: images hash 1 and brand null
        // give 31, then 31 × (31 + 0) = 961.
        int hash = 31 * this.images.hashCode();

        // nullSafeBrand holds each successive field's hash, not only the brand's.
        int nullSafeBrand = this.brand == null ? 0 : this.brand.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.vendorCode == null ? 0 : this.vendorCode.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.description == null ? 0 : this.description.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.kind == null ? 0 : this.kind.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.manufacturersName == null ? 0 : this.manufacturersName.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.country == null ? 0 : this.country.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.weight == null ? 0 : this.weight.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.capacity == null ? 0 : this.capacity.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.shelfLife == null ? 0 : this.shelfLife.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.storageConditions == null ? 0 : this.storageConditions.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.sex == null ? 0 : this.sex.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.ageGroup == null ? 0 : this.ageGroup.hashCode();

        hash = 31 * (hash + nullSafeBrand);

        nullSafeBrand = this.color == null ? 0 : this.color.hashCode();

        // color is added last with no further multiply by 31.
        return hash + nullSafeBrand;
    }
}
