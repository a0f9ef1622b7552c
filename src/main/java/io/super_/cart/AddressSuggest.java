/*
 * Immutable value object holding sixteen text parts of one suggested address: the full address
 * line, country, postal code, region, area, city and settlement with their Fias companions,
 * street, house, block and flat. The constructor fills the fields, and equals, hashCode and
 * toString all walk them in one fixed order, from address through flat, so two instances that
 * compare equal also hash alike. The fields are public and final, so callers read them directly
 * and can't change them after construction.
 */
package io.super_.cart;

public final class AddressSuggest {
    /**
     * The full address text; unlike every other field, hashCode dereferences it without a null
     * check, so a null here makes hashCode throw NullPointerException.
     */
    public final String address;
    public final String area;
    public final String areaFias;
    public final String block;
    public final String city;
    public final String cityFias;
    public final String cityWithType;
    public final String country;
    public final String flat;
    public final String house;
    public final String postalCode;
    public final String region;
    public final String regionFias;
    public final String settlement;
    public final String settlementFias;
    public final String street;

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressSuggest)) {
            return false;
        }
        AddressSuggest addressSuggest = (AddressSuggest) obj;
        // Returns false at the first field that differs, comparing in constructor order through
        // ImageLoader.equalsNullSafe; since the class is final, only another AddressSuggest can
        // get this far.
        if (!ImageLoader.equalsNullSafe(this.address, addressSuggest.address) || !ImageLoader.equalsNullSafe(this.country, addressSuggest.country) || !ImageLoader.equalsNullSafe(this.postalCode, addressSuggest.postalCode) || !ImageLoader.equalsNullSafe(this.region, addressSuggest.region) || !ImageLoader.equalsNullSafe(this.regionFias, addressSuggest.regionFias) || !ImageLoader.equalsNullSafe(this.area, addressSuggest.area) || !ImageLoader.equalsNullSafe(this.areaFias, addressSuggest.areaFias) || !ImageLoader.equalsNullSafe(this.city, addressSuggest.city) || !ImageLoader.equalsNullSafe(this.cityWithType, addressSuggest.cityWithType) || !ImageLoader.equalsNullSafe(this.cityFias, addressSuggest.cityFias) || !ImageLoader.equalsNullSafe(this.settlement, addressSuggest.settlement) || !ImageLoader.equalsNullSafe(this.settlementFias, addressSuggest.settlementFias) || !ImageLoader.equalsNullSafe(this.street, addressSuggest.street) || !ImageLoader.equalsNullSafe(this.house, addressSuggest.house) || !ImageLoader.equalsNullSafe(this.block, addressSuggest.block) || !ImageLoader.equalsNullSafe(this.flat, addressSuggest.flat)) {
            return false;
        }
        return z;
    }

    /**
     * Folds the fields with the multiply-by-31 scheme: each step multiplies the running value by
     * 31 and adds the next field's hash, with 0 for a null field. Example: if only address is set
     * and its hash is h, every later step adds 0, so the result is h times 31 to the fifteenth
     * power, wrapped to int.
     */
    public final int hashCode() {
        int hashCode = this.address.hashCode() * 31;
        String str = this.country;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.postalCode;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.region;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.regionFias;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.area;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.areaFias;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.city;
        int hashCode8 = (hashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.cityWithType;
        int hashCode9 = (hashCode8 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.cityFias;
        int hashCode10 = (hashCode9 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.settlement;
        int hashCode11 = (hashCode10 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.settlementFias;
        int hashCode12 = (hashCode11 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.street;
        int hashCode13 = (hashCode12 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.house;
        int hashCode14 = (hashCode13 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.block;
        int hashCode15 = (hashCode14 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.flat;
        if (str15 != null) {
            i = str15.hashCode();
        }
        return hashCode15 + i;
    }

    /**
     * Builds text of the form AddressSuggest(address=..., country=..., ...) with fields in the
     * equals order; each appendParts call is given a value, the following label, the next value
     * and the label after it, so values and labels keep alternating. A null field passed to
     * StringBuilder.append shows as the word null.
     */
    public final String toString() {
        String str = this.address;
        String str2 = this.country;
        String str3 = this.postalCode;
        String str4 = this.region;
        String str5 = this.regionFias;
        String str6 = this.area;
        String str7 = this.areaFias;
        String str8 = this.city;
        String str9 = this.cityWithType;
        String str10 = this.cityFias;
        String str11 = this.settlement;
        String str12 = this.settlementFias;
        String str13 = this.street;
        String str14 = this.house;
        String str15 = this.block;
        String str16 = this.flat;
        StringBuilder sb = new StringBuilder();
        sb.append("AddressSuggest(address=");
        sb.append(str);
        sb.append(", country=");
        sb.append(str2);
        sb.append(", postalCode=");
        StringBuilderAppender.appendParts(sb, str3, ", region=", str4, ", regionFias=");
        StringBuilderAppender.appendParts(sb, str5, ", area=", str6, ", areaFias=");
        StringBuilderAppender.appendParts(sb, str7, ", city=", str8, ", cityWithType=");
        StringBuilderAppender.appendParts(sb, str9, ", cityFias=", str10, ", settlement=");
        StringBuilderAppender.appendParts(sb, str11, ", settlementFias=", str12, ", street=");
        StringBuilderAppender.appendParts(sb, str13, ", house=", str14, ", block=");
        sb.append(str15);
        sb.append(", flat=");
        sb.append(str16);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parameters follow the equals order (address, country, postalCode, region, regionFias, area,
     * areaFias, city, cityWithType, cityFias, settlement, settlementFias, street, house, block,
     * flat), not the alphabetical order of the field declarations, so positional callers must use
     * this order.
     */
    public AddressSuggest(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16) {
        this.address = str;
        this.country = str2;
        this.postalCode = str3;
        this.region = str4;
        this.regionFias = str5;
        this.area = str6;
        this.areaFias = str7;
        this.city = str8;
        this.cityWithType = str9;
        this.cityFias = str10;
        this.settlement = str11;
        this.settlementFias = str12;
        this.street = str13;
        this.house = str14;
        this.block = str15;
        this.flat = str16;
    }
}
