/*
 * Holds one postal address as nineteen immutable string fields and gives it value semantics and
 * Android parceling. The constructor rejects null for six fields, while the rest stay optional;
 * equals, hashCode and toString cover all nineteen fields. Parceling writes and reads the fields
 * as plain strings in one fixed sequence, the constructor's parameter order. writeToParcel and
 * AddressCreator.createFromParcel must therefore change together: a parcel carries no field names,
 * and any mismatch shifts every later value into the wrong field.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class Address implements Parcelable {
    /**
     * The constructor requires six fields: address, country, postalCode, region, regionFias and
     * house. The other thirteen may be null, and every method below accepts null for them.
     */
    public final String address;
    public final String area;
    public final String areaFias;
    public final String block;
    public final String city;
    public final String cityFias;
    public final String cityWithType;
    public final String country;
    public final String entrance;
    public final String flat;
    public final String floor;
    public final String house;
    public final String intercom;
    public final String postalCode;
    public final String region;
    public final String regionFias;
    public final String settlement;
    public final String settlementFias;
    public final String street;

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();

    public static final class AddressCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel p) {
            Intrinsics.checkNotNullParameter(p, "parcel");
            // Reads nineteen strings in the exact order writeToParcel wrote them and passes them
            // positionally to the constructor; Java evaluates arguments left to right, so argument
            // position equals read order. A null read into one of the six required slots makes the
            // constructor throw.
            return new Address(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Parcel uses this to build typed arrays; the elements start out null.
            return new Address[size];
        }
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because every field is a
        // string.
        return 0;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in constructor parameter order: add the next hash, then multiply
        // by 31, and add the last field without multiplying. Address is therefore weighted by 31
        // to the 18th power and intercom by 1, and int overflow simply wraps. The fields used
        // match those compared in equals, so equal addresses hash alike.
        int result = this.address.hashCode() * 31;
        // Required fields are mixed directly; the nullable ones use inline null guards.
        result = (result + this.country.hashCode()) * 31;
        result = (result + this.postalCode.hashCode()) * 31;
        result = (result + this.region.hashCode()) * 31;
        result = (result + this.regionFias.hashCode()) * 31;
        result = (result + (this.area == null ? 0 : this.area.hashCode())) * 31;
        result = (result + (this.areaFias == null ? 0 : this.areaFias.hashCode())) * 31;
        result = (result + (this.city == null ? 0 : this.city.hashCode())) * 31;
        result = (result + (this.cityWithType == null ? 0 : this.cityWithType.hashCode())) * 31;
        result = (result + (this.cityFias == null ? 0 : this.cityFias.hashCode())) * 31;
        result = (result + (this.settlement == null ? 0 : this.settlement.hashCode())) * 31;
        result = (result + (this.settlementFias == null ? 0 : this.settlementFias.hashCode())) * 31;
        result = (result + (this.street == null ? 0 : this.street.hashCode())) * 31;
        result = (result + this.house.hashCode()) * 31;
        result = (result + (this.block == null ? 0 : this.block.hashCode())) * 31;
        result = (result + (this.flat == null ? 0 : this.flat.hashCode())) * 31;
        result = (result + (this.entrance == null ? 0 : this.entrance.hashCode())) * 31;
        result = (result + (this.floor == null ? 0 : this.floor.hashCode())) * 31;
        return result + (this.intercom != null ? this.intercom.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String part1 = this.address;
        String part2 = this.country;
        String part3 = this.postalCode;
        String part4 = this.region;
        String part5 = this.regionFias;
        String part6 = this.area;
        String part7 = this.areaFias;
        String part8 = this.city;
        String part9 = this.cityWithType;
        String part10 = this.cityFias;
        String part11 = this.settlement;
        String part12 = this.settlementFias;
        String part13 = this.street;
        String part14 = this.house;
        String part15 = this.block;
        String part16 = this.flat;
        String part17 = this.entrance;
        String part18 = this.floor;
        String part19 = this.intercom;

        StringBuilder stringBuilder = new StringBuilder();
        // The first two fields and the last are appended directly, and StringBuilder appends a
        // null value as the text null.
        stringBuilder.append("Address(address=");
        stringBuilder.append(part1);
        stringBuilder.append(", country=");
        stringBuilder.append(part2);
        stringBuilder.append(", postalCode=");
        // Each call takes a value, the label of the field after it, that field's value and the
        // next label, so every call advances two fields. Keep values and labels paired in order
        // when adding or removing a field.
        StringBuilderAppender.appendParts(stringBuilder, part3, ", region=", part4, ", regionFias=");
        StringBuilderAppender.appendParts(stringBuilder, part5, ", area=", part6, ", areaFias=");
        StringBuilderAppender.appendParts(stringBuilder, part7, ", city=", part8, ", cityWithType=");
        StringBuilderAppender.appendParts(stringBuilder, part9, ", cityFias=", part10, ", settlement=");
        StringBuilderAppender.appendParts(stringBuilder, part11, ", settlementFias=", part12, ", street=");
        StringBuilderAppender.appendParts(stringBuilder, part13, ", house=", part14, ", block=");
        StringBuilderAppender.appendParts(stringBuilder, part15, ", flat=", part16, ", entrance=");
        StringBuilderAppender.appendParts(stringBuilder, part17, ", floor=", part18, ", intercom=");
        // intercom is the final field, so the closing parenthesis follows it.
        return stringBuilder.append(part19).append(")").toString();
    }

    /**
     * The parameter order differs from the field declaration order and is the order used by
     * parceling, equals and hashCode. Callers pass all nineteen values positionally.
     */
    public Address(String address, String country, String postalCode, String region, String regionFias, String area, String areaFias, String city, String cityWithType, String cityFias, String settlement, String settlementFias, String street, String house, String block, String flat, String entrance, String floor, String intercom) {
        // All six required checks run before any field is assigned, so a null here throws before
        // anything is set.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(regionFias, "regionFias");
        Intrinsics.checkNotNullParameter(house, "house");
        this.address = address;
        this.country = country;
        this.postalCode = postalCode;
        this.region = region;
        this.regionFias = regionFias;
        this.area = area;
        this.areaFias = areaFias;
        this.city = city;
        this.cityWithType = cityWithType;
        this.cityFias = cityFias;
        this.settlement = settlement;
        this.settlementFias = settlementFias;
        this.street = street;
        this.house = house;
        this.block = block;
        this.flat = flat;
        this.entrance = entrance;
        this.floor = floor;
        this.intercom = intercom;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut first; the instanceof test then also rejects null. Fields are compared
        // null-aware in constructor order, the first mismatch returns false, and the compared
        // fields are exactly those hashCode uses.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address other = (Address) obj;
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, other.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, other.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionFias, other.regionFias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, other.area)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaFias, other.areaFias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityWithType, other.cityWithType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityFias, other.cityFias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settlement, other.settlement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settlementFias, other.settlementFias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, other.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.house, other.house)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.block, other.block)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flat, other.flat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entrance, other.entrance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floor, other.floor)) {
            return false;
        }
        return Intrinsics.areEqual(this.intercom, other.intercom);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // This write sequence is the one createFromParcel reads back: nineteen strings with no
        // names or count. Null optional fields are written as null strings and read back as null.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.address);
        out.writeString(this.country);
        out.writeString(this.postalCode);
        out.writeString(this.region);
        out.writeString(this.regionFias);
        out.writeString(this.area);
        out.writeString(this.areaFias);
        out.writeString(this.city);
        out.writeString(this.cityWithType);
        out.writeString(this.cityFias);
        out.writeString(this.settlement);
        out.writeString(this.settlementFias);
        out.writeString(this.street);
        out.writeString(this.house);
        out.writeString(this.block);
        out.writeString(this.flat);
        out.writeString(this.entrance);
        out.writeString(this.floor);
        out.writeString(this.intercom);
    }
}
