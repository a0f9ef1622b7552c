package ru.sysavik.cosmetic.feature.productcard.data.model

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1

class PropertiesRemoteJsonAdapter(
    moshi: uk1,
) : c41<PropertiesRemote>() {
    /**
     * Positions here are the branch numbers below (0 for name, 8 for expirya, 12 for color), so
     * keep both in step.
     */
    private val options: t41.a = t41.a.a(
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
     * This is the same String class as vendorCodeAdapter. The null check for name lives in the
     * read loop, not here.
     */
    private val nameAdapter: c41<String> = moshi.c(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * All nine optional String fields share this adapter for both reading and writing.
     */
    private val vendorCodeAdapter: c41<String> = moshi.c(
            String::class.java,
            emptySet(),
            "vendorCode",
    )

    /**
     * This adapter uses the boxed Double because weight and capacity are nullable, and both fields
     * go through it.
     */
    private val weightAdapter: c41<Double> = moshi.c(
            Double::class.javaObjectType,
            emptySet(),
            "weight",
    )

    /**
     * shelfLife is nullable, so it uses the boxed Int, and its value is read from the key expirya.
     */
    private val shelfLifeAdapter: c41<Int> = moshi.c(
            Int::class.javaObjectType,
            emptySet(),
            "shelfLife",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PropertiesRemote)"

    override fun a(reader: t41): PropertiesRemote {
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

        reader.f()
        while (reader.l()) {
            when (reader.b0(options)) {
                0 -> {
                    // An explicit null name throws at once, and a missing name throws after the
                    // loop.
                    nameVar = nameAdapter.a(reader)
                            ?: throw ry2.n(
                                    "name",
                                    "name",
                                    reader,
                            )
                }
                // Optional fields take whatever the adapter returns, null included, and a repeated
                // key overwrites the earlier value.
                1 -> vendorCodeVar = vendorCodeAdapter.a(reader)
                2 -> descriptionVar = vendorCodeAdapter.a(reader)
                3 -> kindVar = vendorCodeAdapter.a(reader)
                4 -> manufacturersNameVar = vendorCodeAdapter.a(reader)
                5 -> countryVar = vendorCodeAdapter.a(reader)
                6 -> weightVar = weightAdapter.a(reader)
                7 -> capacityVar = weightAdapter.a(reader)
                8 -> shelfLifeVar = shelfLifeAdapter.a(reader)
                9 -> storageConditionsVar = vendorCodeAdapter.a(reader)
                10 -> sexVar = vendorCodeAdapter.a(reader)
                11 -> ageGroupVar = vendorCodeAdapter.a(reader)
                12 -> colorVar = vendorCodeAdapter.a(reader)
                -1 -> {
                    // Index -1 is a name not in options, and it sets no field.
                    reader.f0()
                    reader.l0()
                }
            }
        }
        reader.h()
        // Only name can fail here, and the others stay null when absent.
        return PropertiesRemote(
                name = nameVar ?: throw ry2.g("name", "name", reader),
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

    override fun e(
            writer: d51,
            value_: PropertiesRemote?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        // All thirteen names are always written, in options order, whatever their values.
        writer.p("name")
        nameAdapter.e(
                writer,
                value_.name,
        )
        writer.p("vendor_code")
        vendorCodeAdapter.e(
                writer,
                value_.vendorCode,
        )
        writer.p("marketing_description")
        vendorCodeAdapter.e(
                writer,
                value_.description,
        )
        writer.p("kind")
        vendorCodeAdapter.e(
                writer,
                value_.kind,
        )
        writer.p("manufacturers_name")
        vendorCodeAdapter.e(
                writer,
                value_.manufacturersName,
        )
        writer.p("country")
        vendorCodeAdapter.e(
                writer,
                value_.country,
        )
        writer.p("weight")
        weightAdapter.e(
                writer,
                value_.weight,
        )
        writer.p("capacity")
        weightAdapter.e(
                writer,
                value_.capacity,
        )
        writer.p("expirya")
        shelfLifeAdapter.e(
                writer,
                value_.shelfLife,
        )
        writer.p("storage_conditions")
        vendorCodeAdapter.e(
                writer,
                value_.storageConditions,
        )
        writer.p("sex")
        vendorCodeAdapter.e(
                writer,
                value_.sex,
        )
        writer.p("age_group")
        vendorCodeAdapter.e(
                writer,
                value_.ageGroup,
        )
        writer.p("color")
        vendorCodeAdapter.e(
                writer,
                value_.color,
        )
        writer.l()
    }
}
