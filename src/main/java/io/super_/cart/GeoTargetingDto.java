/*
 * Holds location identifiers mapped by Gson, with value equality. The three string fields are read
 * from city_id, region_id and country_id, and any of them may be null. equals, hashCode and
 * toString all treat null as a normal value.
 */
package io.super_.cart;

import com.google.gson.annotations.SerializedName;

public final class GeoTargetingDto {
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("country_id")
    private String countryId;

    public final String getCityId() {
        return this.cityId;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    public final String getRegionId() {
        return this.regionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoTargetingDto)) {
            return false;
        }
        GeoTargetingDto geoTargetingDto = (GeoTargetingDto) obj;
        // Uses equalsNullSafe, so two nulls match and a null never equals a non-null id.
        if (!ImageLoader.equalsNullSafe(this.cityId, geoTargetingDto.cityId)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.regionId, geoTargetingDto.regionId)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.countryId, geoTargetingDto.countryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.cityId;
        int i = 0;
        // Uses a 31-multiplier hash with null counted as 0. For cityId "a" with the rest null: 97
        // * 31 = 3007, then 3007 * 31 = 93217, then 93217 + 0 = 93217.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.regionId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.countryId;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder create = StringBuilderFactory.create("GeoTargetingDto(cityId=");
        create.append(this.cityId);
        create.append(", regionId=");
        create.append(this.regionId);
        create.append(", countryId=");
        return BuilderFinisher.finish(create, this.countryId, ')');
    }
}
