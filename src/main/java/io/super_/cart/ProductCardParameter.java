/*
 * Value object pairing an int name with a ParameterValue; equality, hashing and printing cover
 * both fields.
 */
package io.super_.cart;

public final class ProductCardParameter {
    public final int name;
    public final ParameterValue value;

    public ProductCardParameter(int name, ParameterValue value) {
        this.name = name;
        this.value = value;
    }

    public final String toString() {
        return "ProductCardParameter(name=" + this.name + ", value=" + this.value + ")";
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combine, where Integer.hashCode(n) is n. For example, name
        // 2 with a value hashing to 5 gives 2*31+5 = 67.
        return this.value.hashCode() + (Integer.hashCode(this.name) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCardParameter)) {
            return false;
        }
        ProductCardParameter productCardParameter = (ProductCardParameter) obj;
        // Ints compare with ==, and values compare through the null-safe equality helper.
        return this.name == productCardParameter.name && ImageLoader.equalsNullSafe(this.value, productCardParameter.value);
    }
}
