/*
 * Converts CheckoutAddressRemote to and from a JSON object. fromJson walks the reader one name at
 * a time and matches each name against options. It stores each value in a local nullable variable
 * and skips names it does not know. Only after the object closes does it check that every required
 * property was seen, and then it calls the constructor. toJson writes all twenty-one properties in
 * a fixed order. Both string adapters are looked up once from Moshi when the adapter is built and
 * are reused on every call.
 */
package ru.sysavik.cosmetic.feature.checkout.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckoutAddressRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutAddressRemote>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches depend
     * on this exact order. For example, inserting a name before "region" would shift region to
     * index 6, and its value would land in regionFias unless the branches were renumbered as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_string",
        "source",
        "country",
        "country_code",
        "postal_code",
        "region",
        "region_fias",
        "area",
        "area_fias",
        "city",
        "city_with_type",
        "city_fias",
        "settlement",
        "settlement_fias",
        "street",
        "house",
        "block",
        "flat",
        "entrance",
        "floor",
        "intercom",
    )

    /**
     * Serves the required string properties. The last argument names the property in Moshi's error
     * message if no adapter can be found.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "address",
    )

    /**
     * Built with the same arguments as stringAdapter except the label. The difference lies only in
     * how fromJson uses it: a null from this adapter is stored, while a null from stringAdapter
     * becomes an error.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "country",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(CheckoutAddressRemote)"

    /**
     * The reader must be positioned at the start of an object. If a name appears twice, the later
     * value wins, because each branch simply overwrites its variable.
     */
    override fun fromJson(reader: JsonReader): CheckoutAddressRemote {
        // Every property starts as null, including the required ones, so that after the loop a
        // value that was never seen can be told apart from one that was.
        var address: String? = null
        var source: String? = null
        var country: String? = null
        var countryCode: String? = null
        var postalCode: String? = null
        var region: String? = null
        var regionFias: String? = null
        var area: String? = null
        var areaFias: String? = null
        var city: String? = null
        var cityWithType: String? = null
        var cityFias: String? = null
        var settlement: String? = null
        var settlementFias: String? = null
        var street: String? = null
        var house: String? = null
        var block: String? = null
        var flat: String? = null
        var entrance: String? = null
        var floor: String? = null
        var intercom: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index, or returns -1 without
            // consuming an unknown name.
            when (reader.selectName(options)) {
                // A JSON null under a required name fails at once with unexpectedNull, which names
                // both the Kotlin property and the JSON name.
                0 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "address",
                        "address_string",
                        reader,
                    )

                1 -> source = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "source",
                        "source",
                        reader,
                    )

                // country is optional, so an explicit null and a missing name both leave it null.
                2 -> country = nullableStringAdapter.fromJson(reader)
                3 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "countryCode",
                        "country_code",
                        reader,
                    )

                4 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "postalCode",
                        "postal_code",
                        reader,
                    )

                5 -> region = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "region",
                        "region",
                        reader,
                    )

                6 -> regionFias = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "regionFias",
                        "region_fias",
                        reader,
                    )

                // Indexes 7 through 20 are all optional strings and follow the same rule as
                // country.
                7 -> area = nullableStringAdapter.fromJson(reader)
                8 -> areaFias = nullableStringAdapter.fromJson(reader)
                9 -> city = nullableStringAdapter.fromJson(reader)
                10 -> cityWithType = nullableStringAdapter.fromJson(reader)
                11 -> cityFias = nullableStringAdapter.fromJson(reader)
                12 -> settlement = nullableStringAdapter.fromJson(reader)
                13 -> settlementFias = nullableStringAdapter.fromJson(reader)
                14 -> street = nullableStringAdapter.fromJson(reader)
                15 -> house = nullableStringAdapter.fromJson(reader)
                16 -> block = nullableStringAdapter.fromJson(reader)
                17 -> flat = nullableStringAdapter.fromJson(reader)
                18 -> entrance = nullableStringAdapter.fromJson(reader)
                19 -> floor = nullableStringAdapter.fromJson(reader)
                20 -> intercom = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and its whole value are skipped, including nested objects or
                    // arrays, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before returning, so that the reader ends up positioned after
        // this object.
        reader.endObject()
        // missingProperty fires for a required property that is still null here. For example, an
        // object with address_string, source, country_code, postal_code and region but no
        // region_fias throws for regionFias. The same object without area simply gives area =
        // null.
        return CheckoutAddressRemote(
            address = address ?: throw Util.missingProperty(
                "address",
                "address_string",
                reader,
            ),
            source = source ?: throw Util.missingProperty(
                "source",
                "source",
                reader,
            ),
            country = country,
            countryCode = countryCode ?: throw Util.missingProperty(
                "countryCode",
                "country_code",
                reader,
            ),
            postalCode = postalCode ?: throw Util.missingProperty(
                "postalCode",
                "postal_code",
                reader,
            ),
            region = region ?: throw Util.missingProperty(
                "region",
                "region",
                reader,
            ),
            regionFias = regionFias ?: throw Util.missingProperty(
                "regionFias",
                "region_fias",
                reader,
            ),
            area = area,
            areaFias = areaFias,
            city = city,
            cityWithType = cityWithType,
            cityFias = cityFias,
            settlement = settlement,
            settlementFias = settlementFias,
            street = street,
            house = house,
            block = block,
            flat = flat,
            entrance = entrance,
            floor = floor,
            intercom = intercom,
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutAddressRemote?) {
        // A null top-level value is rejected rather than written as JSON null. Callers that want
        // it written must use the adapter's nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A null optional property goes through nullableStringAdapter. Whether its name then
        // appears with null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("address_string")
        stringAdapter.toJson(writer, value.address)

        writer.name("source")
        stringAdapter.toJson(writer, value.source)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)

        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)

        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)

        writer.name("region")
        stringAdapter.toJson(writer, value.region)

        writer.name("region_fias")
        stringAdapter.toJson(writer, value.regionFias)

        writer.name("area")
        nullableStringAdapter.toJson(writer, value.area)

        writer.name("area_fias")
        nullableStringAdapter.toJson(writer, value.areaFias)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)

        writer.name("city_with_type")
        nullableStringAdapter.toJson(writer, value.cityWithType)

        writer.name("city_fias")
        nullableStringAdapter.toJson(writer, value.cityFias)

        writer.name("settlement")
        nullableStringAdapter.toJson(writer, value.settlement)

        writer.name("settlement_fias")
        nullableStringAdapter.toJson(writer, value.settlementFias)

        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)

        writer.name("house")
        nullableStringAdapter.toJson(writer, value.house)

        writer.name("block")
        nullableStringAdapter.toJson(writer, value.block)

        writer.name("flat")
        nullableStringAdapter.toJson(writer, value.flat)

        writer.name("entrance")
        nullableStringAdapter.toJson(writer, value.entrance)

        writer.name("floor")
        nullableStringAdapter.toJson(writer, value.floor)

        writer.name("intercom")
        nullableStringAdapter.toJson(writer, value.intercom)

        writer.endObject()
    }
}
