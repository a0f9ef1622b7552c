package io.super_.cart

import cloud.mindbox.mobile_sdk.models.operation.adapters.CustomerFieldsAdapter
import com.google.gson.Gson

@SerializeWith(CustomerFieldsAdapter::class)
class CustomFields(val fields: Map<String, Any?>? = null) {

    constructor(vararg pairs: KeyValuePair<String, Any?>) : this(PairMaps.toMap(*pairs))

    // Pairs without a key are skipped
    constructor(vararg pairs: OptionalKeyPair<String, Any?>) : this(
        *pairs
            .mapNotNull { pair -> pair.first?.let { KeyValuePair(pair.first, pair.second) } }
            .toTypedArray()
    )


    override fun toString(): String {
        return "CustomFields(fields=$fields)"
    }

    /**
     * Round-trips the map through JSON with Gson so that its keys fill the fields of classOfT;
     * null is the fallback passed to runSafely.
     */
    fun <T> convertTo(classOfT: Class<T>): T? {
        return MindboxExceptionHandler.runSafely(null) {
            val gson = Gson()
            gson.fromJson(gson.toJson(fields), classOfT)
        }
    }

}
