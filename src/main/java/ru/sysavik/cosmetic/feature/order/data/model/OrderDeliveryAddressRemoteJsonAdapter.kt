/*
 * Moshi adapter that reads and writes OrderDeliveryAddressRemote as a JSON object holding one
 * string under address_string; reading fails when that key is absent or null, and writing always
 * emits it.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDeliveryAddressRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDeliveryAddressRemote>() {
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderDeliveryAddressRemote").append(')')
    }

    /**
     * Name table for selectName: index 0 is address_string, and -1 marks any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_string")

    private val addressStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "addressString")

    public override fun fromJson(reader: JsonReader): OrderDeliveryAddressRemote {
        var addressString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped so extra fields do not break parsing; a repeated
            // address_string keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while a key that never appears fails below
                    // via missingProperty.
                    addressString = this.addressStringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("addressString", "address_string", reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        return OrderDeliveryAddressRemote(
            addressString = addressString ?: throw missingProperty("addressString", "address_string",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: OrderDeliveryAddressRemote?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_string")
        this.addressStringAdapter.toJson(writer, value.addressString)
        writer.endObject()
    }
}
