/*
 * Reads and writes PropertiesRemote as a flat JSON object with thirteen keys through Moshi. Four
 * delegates are fetched once from the given Moshi instance: a String adapter for name, another
 * String adapter shared by the nine optional text fields, a boxed Double adapter for weight and
 * capacity, and a boxed Int adapter for shelfLife. fromJson fills nullable locals while keys
 * arrive in any order and fails only when name is absent or null. toJson writes all thirteen keys
 * back in table order.
 */
package ru.sysavik.cosmetic.feature.productcard.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PropertiesRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertiesRemote>() {
    /**
     * Indices 0 to 12 match the when branches below, with "expirya" at index 8 feeding shelfLife;
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "vendor_code",
        "marketing_description",
        "kind",
        "manufacturers_name",
        "country",
        "weight",
        "capacity",
        "expirya",
        "storage_conditions",
        "sex",
        "age_group",
        "color"
    )

    /**
     * Serves only the required name field, whose null result fromJson rejects.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * The same adapter reads and writes every optional text field, so any change to it affects all
     * nine.
     */
    private val vendorCodeAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "vendorCode",
    )

    /**
     * javaObjectType asks Moshi for the boxed Double type, which matches the nullable weight and
     * capacity fields that share this adapter.
     */
    private val weightAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "weight",
    )

    /**
     * The same boxed lookup, here for the nullable Int shelfLife.
     */
    private val shelfLifeAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "shelfLife",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PropertiesRemote)"

    /**
     * For {"name":"Cream","weight":50,"expirya":24}, name, weight 50.0 and shelfLife 24 are set,
     * and the other ten fields stay null.
     */
    override fun fromJson(reader: JsonReader): PropertiesRemote {
        var nameVar: String? = null
        var vendorCodeVar: String? = null
        var descriptionVar: String? = null
        var kindVar: String? = null
        var manufacturersNameVar: String? = null
        var countryVar: String? = null
        var weightVar: Double? = null
        var capacityVar: Double? = null
        var shelfLifeVar: Int? = null
        var storageConditionsVar: String? = null
        var sexVar: String? = null
        var ageGroupVar: String? = null
        var colorVar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name is the only field whose null result is turned into an error, reported
                    // under both its Kotlin and JSON names.
                    nameVar = nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "name",
                                    "name",
                                    reader,
                            )
                }
                // Optional text fields store whatever the shared String adapter returns, including
                // null, without raising an error.
                1 -> vendorCodeVar = vendorCodeAdapter.fromJson(reader)
                2 -> descriptionVar = vendorCodeAdapter.fromJson(reader)
                3 -> kindVar = vendorCodeAdapter.fromJson(reader)
                4 -> manufacturersNameVar = vendorCodeAdapter.fromJson(reader)
                5 -> countryVar = vendorCodeAdapter.fromJson(reader)
                // weight and capacity share the Double adapter, so an integer such as 50 is read
                // as 50.0.
                6 -> weightVar = weightAdapter.fromJson(reader)
                7 -> capacityVar = weightAdapter.fromJson(reader)
                // "expirya" is read into shelfLife as an Int, so the value must be a whole number
                // within Int range or the delegate throws.
                8 -> shelfLifeVar = shelfLifeAdapter.fromJson(reader)
                9 -> storageConditionsVar = vendorCodeAdapter.fromJson(reader)
                10 -> sexVar = vendorCodeAdapter.fromJson(reader)
                11 -> ageGroupVar = vendorCodeAdapter.fromJson(reader)
                12 -> colorVar = vendorCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields the
                    // server adds do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the closing brace, only name is checked, so any subset of the other twelve keys,
        // even none, still builds an object.
        reader.endObject()
        return PropertiesRemote(
                name = nameVar ?: throw Util.missingProperty("name", "name", reader),
                vendorCode = vendorCodeVar,
                description = descriptionVar,
                kind = kindVar,
                manufacturersName = manufacturersNameVar,
                country = countryVar,
                weight = weightVar,
                capacity = capacityVar,
                shelfLife = shelfLifeVar,
                storageConditions = storageConditionsVar,
                sex = sexVar,
                ageGroup = ageGroupVar,
                color = colorVar,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: PropertiesRemote?,
    ) {
        if (value_ == null) {
            // Null input is rejected; to write a nullable value, wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values go through the shared delegates, and whether they appear in the
        // output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(
                writer,
                value_.name,
        )
        writer.name("vendor_code")
        vendorCodeAdapter.toJson(
                writer,
                value_.vendorCode,
        )
        writer.name("marketing_description")
        vendorCodeAdapter.toJson(
                writer,
                value_.description,
        )
        writer.name("kind")
        vendorCodeAdapter.toJson(
                writer,
                value_.kind,
        )
        writer.name("manufacturers_name")
        vendorCodeAdapter.toJson(
                writer,
                value_.manufacturersName,
        )
        writer.name("country")
        vendorCodeAdapter.toJson(
                writer,
                value_.country,
        )
        writer.name("weight")
        weightAdapter.toJson(
                writer,
                value_.weight,
        )
        writer.name("capacity")
        weightAdapter.toJson(
                writer,
                value_.capacity,
        )
        // shelfLife is written back under "expirya", the same key it is read from.
        writer.name("expirya")
        shelfLifeAdapter.toJson(
                writer,
                value_.shelfLife,
        )
        writer.name("storage_conditions")
        vendorCodeAdapter.toJson(
                writer,
                value_.storageConditions,
        )
        writer.name("sex")
        vendorCodeAdapter.toJson(
                writer,
                value_.sex,
        )
        writer.name("age_group")
        vendorCodeAdapter.toJson(
                writer,
                value_.ageGroup,
        )
        writer.name("color")
        vendorCodeAdapter.toJson(
                writer,
                value_.color,
        )
        writer.endObject()
    }
}
