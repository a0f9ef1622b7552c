/*
 * Immutable list item describing a brand by numeric id, name and optional image URL. Equality and
 * hashing use all three fields, while the item id is built from the id alone.
 */
package io.super_.cart;

public final class Brand implements ListItem {
    public final int id;

    public final String name;

    public final String imageUrl;

    public final String itemId;

    public Brand(int id, String name, String imageUrl) {
        // The name is checked here, so hashCode and equals can rely on it without a null test;
        // only imageUrl gets null handling.
        ImageLoader.checkParamNotNull(name, "name");
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        // For example, id 7 gives the item id "brand:7". Two brands with equal ids but different
        // names therefore share an item id while still being unequal.
        this.itemId = "brand:" + id;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    public int hashCode() {
        // Standard 31-multiplier hash over id, then name, then imageUrl, with a null imageUrl
        // counting as 0. It agrees with equals, which compares the same three fields.
        int result = Integer.hashCode(this.id) * 31;
        int withName = (this.name.hashCode() + result) * 31;
        String localObject = this.imageUrl;

        return withName + (localObject == null ? 0 : localObject.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Brand(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(")");
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Brand)) {
                return false;
            } else {
                Brand otherBrand = (Brand)other;
                if (this.id != otherBrand.id) {
                    return false;
                } else if (!ImageLoader.equalsNullSafe(this.name, otherBrand.name)) {
                    return false;
                } else {
                    return !ImageLoader.equalsNullSafe(this.imageUrl, otherBrand.imageUrl) ? false : true;
                }
            }
        } else {
            return true;
        }
    }
}
